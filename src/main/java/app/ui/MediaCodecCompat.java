/*
 * Static helpers that build MediaCodec encryption patterns, which need API 24, and a spliterator
 * over a collection.
 */
package app.ui;

import android.media.MediaCodec;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class MediaCodecCompat {
    public static MediaCodec.CryptoInfo.Pattern cryptoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static MediaCodec.CryptoInfo.Pattern emptyCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static void noop() {
    }

    public static Spliterator spliteratorOf(Collection collection) {
        // Spliterators.spliterator(Collection, int) always adds SIZED and SUBSIZED to the given
        // characteristics and reports the collection's size.
        return Spliterators.spliterator(collection, 1296);
    }
}
