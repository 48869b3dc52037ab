#!/usr/bin/env python3
"""Developer tool: compiles with the exclusion file and adds every file that fails to it, until the build passes
(the exclusion file only grows here; take files out by hand once they and what they use compile).
Usage: python3 build/exclude.py [maven args...]"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
EXCL = os.path.join(ROOT, "build", "exclusions.txt")
PAT = re.compile(r"^\[ERROR\] (?:file://)?" + re.escape(ROOT) + r"/target/src-main/([^:\s]+?\.(?:kt|java))")


def main():
    n = 0
    while True:
        n += 1
        p = subprocess.run(["mvn", "-B", "-o", "compile", *sys.argv[1:]], cwd=ROOT, capture_output=True, text=True)
        bad = sorted({m.group(1) for line in p.stdout.splitlines() for m in [PAT.match(line)] if m})
        print(f"round {n}: {len(bad)} files with errors", flush=True)
        if not bad:
            if p.returncode != 0:
                sys.stdout.write(p.stdout[-5000:])
            return p.returncode
        old = [l.rstrip("\n") for l in open(EXCL)] if os.path.exists(EXCL) else []
        if set(bad) <= set(old):
            sys.stdout.write("still failing although excluded: " + " ".join(bad) + "\n")
            return 1
        lines = sorted(set(l for l in old if l.strip()) | set(bad))
        open(EXCL, "w").write("\n".join(lines) + "\n")


if __name__ == "__main__":
    sys.exit(main())
