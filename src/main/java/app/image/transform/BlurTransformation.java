/*
 * Blur transformation whose identity is its radius and sampling, which default to 25 and 1; the
 * blurring itself is inherited from BitmapTransform. Equality, the hash and the disk cache key all
 * derive from these two values, so Glide treats instances with equal settings as the same when
 * caching.
 */
package app.image.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class BlurTransformation extends BitmapTransform {
    public final int radius;
    public final int sampling;

    public BlurTransformation() {
        this(25, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BlurTransformation)) {
            return false;
        }
        BlurTransformation blurTransformation = (BlurTransformation) obj;
        if (blurTransformation.radius == this.radius && blurTransformation.sampling == this.sampling) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, radius 25 and sampling 1 give 25000 + 10 + 737513610 = 737538620.
        return (this.sampling * 10) + (this.radius * 1000) + 737513610;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BlurTransformation(radius=");
        sb.append(this.radius);
        sb.append(", sampling=");
        sb.append(this.sampling);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The digest receives a fixed ID string followed by the radius and sampling digits, so
        // changing either value gives a different cached result.
        StringBuilder sb = new StringBuilder("jp.wasabeef.glide.transformations.BlurTransformation.1");
        sb.append(this.radius);
        sb.append(this.sampling);
        messageDigest.update(sb.toString().getBytes(Key.CHARSET));
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }
}
