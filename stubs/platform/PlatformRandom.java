// Stand-in for kotlin-stdlib's internal platform Random: a kotlin.random.Random drawing from getDelegate().
package platform;

import java.util.Random;

public abstract class PlatformRandom extends kotlin.random.Random {
    public abstract Random getDelegate();

    @Override
    public int nextBits(int bitCount) {
        return (getDelegate().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
