/*
 * Contract for filters that expose text, test a string and supply an empty filter.
 */
package app.filter;

public interface ValueFilter {
    String getText();

    boolean matches(String value);

    EmptyValueFilter empty();

    @Override
    String toString();
}
