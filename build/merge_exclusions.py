#!/usr/bin/env python3
"""git merge driver for build/exclusions.txt: a line removed on either side stays removed, a line added on either
side is added. Set up with: git config merge.exclusions.driver "python3 build/merge_exclusions.py %O %A %B"."""
import sys

base, ours, theirs = (set(l.strip() for l in open(p) if l.strip()) for p in sys.argv[1:4])
merged = (ours & theirs) | (ours - base) | (theirs - base)
open(sys.argv[2], "w").write("".join(l + "\n" for l in sorted(merged)))
