package app.date.labels;

import app.converters.DispatchAdapter;
import support.ErrorMapper;

/**
 * Each label is the superclass label passed to appendTwo together with a unit word. How the two
 * are joined is up to appendTwo.
 */
public final class DateLabelFormatter extends ErrorMapper {
    public DateLabelFormatter(int threadCount) {
        super(threadCount);
    }

    @Override
    public final String monthLabel(int value) {
        return DispatchAdapter.appendTwo(new StringBuilder(), super.monthLabel(value), "month");
    }

    @Override
    public final String dayLabel(int value) {
        return DispatchAdapter.appendTwo(new StringBuilder(), super.dayLabel(value), "day");
    }

    @Override
    public final String yearLabel(int value) {
        return DispatchAdapter.appendTwo(new StringBuilder(), super.yearLabel(value), "year");
    }
}
