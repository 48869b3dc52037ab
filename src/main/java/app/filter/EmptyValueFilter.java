/*
 * A filter with empty text that matches a comma-separated string when, after spaces are removed,
 * one of its entries is empty; every instance equals every other and hashes to 0.
 */
package app.filter;

public final class EmptyValueFilter implements ValueFilter {
    public EmptyValueFilter() {
    }

    @Override
    public final String getText() {
        return "";
    }

    @Override
    public final EmptyValueFilter empty() {
        return new EmptyValueFilter(0);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj != null && EmptyValueFilter.class == obj.getClass();
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "";
    }

    @Override
    public final boolean matches(String candidate) {
        // String.split drops trailing empty entries, so " a , , b" and ",a" match while "a," and
        // "a" do not; an empty candidate splits into one empty entry and matches.
        String[] tokens = candidate.replaceAll(" ", "").split(",");

        for (String token : tokens) {
            if ("".equals(token)) {
                return true;
            }
        }

        return false;
    }

    public EmptyValueFilter(int ignored) {
    }
}
