/*
 * Extends the date formatter mapper so each month, day and year label is built from the base
 * formatter's text for the same value plus a unit word, both passed to DispatchAdapter.appendTwo
 * with a new StringBuilder.
 */
package app.date.labels;

import app.converters.DispatchAdapter;
import app.mapper.DateFormatterMapper;

public final class DateLabelFormatter extends DateFormatterMapper {
    /**
     * threadCount is only forwarded to the base constructor.
     */
    public DateLabelFormatter(int threadCount) {
        super(threadCount);
    }

    @Override
    public final String formatMonth(int value) {
        return DispatchAdapter.appendTwo(new StringBuilder(), super.formatMonth(value), "month");
    }

    @Override
    public final String formatDay(int value) {
        return DispatchAdapter.appendTwo(new StringBuilder(), super.formatDay(value), "day");
    }

    @Override
    public final String formatYear(int value) {
        return DispatchAdapter.appendTwo(new StringBuilder(), super.formatYear(value), "year");
    }
}
