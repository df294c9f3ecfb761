package garvidor.companyapp.training.Component;

/**
 * Number text helpers: thousands grouping and conversion between western and Persian digits.
 */
public class Number_Formater_Aln {
    private static final char PERSIAN_ZERO = '\u06F0';
    private static final char ARABIC_ZERO = '\u0660';

    /**
     * Groups the integer part in threes with ",", e.g. "1500000" gives "1,500,000"; a sign and a
     * decimal part are kept as they are.
     */
    public String GetMoneyFormat(String number) {
        // A leading sign stays out of the grouping, so "-1234" gives "-1,234".
        int start = number.startsWith("-") || number.startsWith("+") ? 1 : 0;
        int dot = number.indexOf('.');
        int end = dot == -1 ? number.length() : dot;
        StringBuilder grouped = new StringBuilder();
        for (int i = start; i < end; i++) {
            // A comma goes before a digit when the number of digits from it to the end of the
            // integer part is a multiple of three. For "1234567", commas fall before 2 and 5.
            if (i > start && (end - i) % 3 == 0)
                grouped.append(',');
            grouped.append(number.charAt(i));
        }
        // Everything from "." on is appended unchanged: "1234.5678" gives "1,234.5678".
        return number.substring(0, start) + grouped + number.substring(end);
    }

    /**
     * Western digits 0-9 become Persian digits; every other character stays.
     */
    public String replaceEngToArb(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9')
                c = (char) (PERSIAN_ZERO + (c - '0'));
            out.append(c);
        }
        return out.toString();
    }

    /**
     * Persian and Arabic-Indic digits become western digits 0-9; every other character stays.
     */
    public String ChangeArabicNumber(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Both digit ranges are contiguous, so subtracting each range's zero gives the digit
            // value.
            if (c >= PERSIAN_ZERO && c <= PERSIAN_ZERO + 9)
                c = (char) ('0' + (c - PERSIAN_ZERO));
            else if (c >= ARABIC_ZERO && c <= ARABIC_ZERO + 9)
                c = (char) ('0' + (c - ARABIC_ZERO));
            out.append(c);
        }
        return out.toString();
    }
}
