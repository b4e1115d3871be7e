package app.util;

/**
 * Writes decimal digits at fixed positions into byte arrays, using the power tables below.
 */
public abstract class DigitWriter {

	public static final long[] powersOfTen;

	static {
		// Holds 10^0 through 10^18, the largest power of ten that fits in a long.
		powersOfTen = new long[19];
		powersOfTen[0] = 1;
		for (int n1 = 1; n1 < powersOfTen.length; n1++) {
			powersOfTen[n1] = powersOfTen[n1 - 1] * 10;
		}
	}

	public final static int[] intPowersOfTen;

	static {
		// Holds 10^0 through 10^9, the largest power of ten that fits in an int.
		intPowersOfTen = new int[10];
		intPowersOfTen[0] = 1;
		for (int n1 = 1; n1 < intPowersOfTen.length; n1++) {
			intPowersOfTen[n1] = intPowersOfTen[n1 - 1] * 10;
		}
	}

	/**
	 * Writes the decimal digits of number as ASCII into array at offset, starting at the
	 * power of ten given by exp. With skipZeros set, writing stops once the remaining value
	 * is zero. Returns the offset after the last written digit.
	 */
	public static int writeDigits(
			long number,
			int exp,
			boolean skipZeros,
			byte[] array,
			int offset) {
		// exp must name the leading digit, so each quotient is 0 to 9. For example, 305 with exp 2
		// gives "305", and with exp 3 gives "0305". With skipZeros, 300 with exp 2 gives "3".
		while ((number > Integer.MAX_VALUE || exp > 9)
			   && ((number > 0) || !skipZeros)) {
			final long power = powersOfTen[exp];
			final long dividend = number / power;
			number -= power * dividend;
			array[offset++] = (byte) ('0' + dividend);
			exp--;
		}
		// From here the remainder fits in an int, and exp is at most 9, so it indexes
		// intPowersOfTen.
		int intNumber = (int) number;
		while (exp >= 0
			   && ((intNumber > 0) || !skipZeros)) {
			final int power = intPowersOfTen[exp];
			final int dividend = intNumber / power;
			intNumber -= power * dividend;
			array[offset++] = (byte) ('0' + dividend);
			exp--;
		}
		return offset;
	}
}
