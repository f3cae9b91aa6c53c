// Stand-in for the part of Kawa that Screen1 calls: an exact integer.
package gnu.math;

public class IntNum extends Number {
    private final long value;

    private IntNum(long value) {
        this.value = value;
    }

    public static IntNum make(int value) {
        return new IntNum(value);
    }

    /**
     * An integer given as 32-bit words, the lowest first; the highest word carries the sign, so
     * {-16777216, 0} is 4278190080.
     */
    public static IntNum make(int[] words) {
        long value = words.length > 1 ? words[1] : words[0] >> 31;
        return new IntNum(value << 32 | (words[0] & 0xFFFFFFFFL));
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
