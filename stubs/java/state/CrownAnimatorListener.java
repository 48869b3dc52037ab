// Stand-in for an obfuscated internal of the Aliyun identity SDK (SDK not served) that the tree's copy of its OSS
// upload callback calls as state.CrownAnimatorListener: the outcome of one upload.
package state;

public final class CrownAnimatorListener {
    public boolean success;
}
