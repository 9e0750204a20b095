package demo.utils;

public class StringUtils {
    /**
     * Escapes s so that it can stand between single quotes in a JS statement; with escapeQuote false
     * a single quote is left as it is.
     */
    public static String stringToJson(String s, boolean escapeQuote) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (char c : s.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append(escapeQuote ? "\\'" : "'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
