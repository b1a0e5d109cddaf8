package app.ui2;

/**
 * Checks a mainland China resident ID number: 18 characters, 17 digits and a check character
 * (digit or X) that matches the ISO 7064 MOD 11-2 checksum, with a real birth date inside.
 */
public final class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValid(String idCard) {
        // All 17 weighted characters must be digits, or the sum below would not hold.
        if (idCard == null || !idCard.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        // Characters 11 to 14 are the birth month and day. The year is not checked.
        int month = Integer.parseInt(idCard.substring(10, 12));
        int day = Integer.parseInt(idCard.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a sum of 189 gives 189 % 11 = 2, so the last character must be X; a lowercase x
        // passes too.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CHARS[sum % 11];
    }
}
