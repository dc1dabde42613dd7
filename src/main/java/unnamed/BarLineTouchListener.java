/*
 * Connects a bar or line chart to the shared bar-line touch handling base.
 */
package unnamed;

import com.github.mikephil.charting.charts.BarLineChartBase;

public final class BarLineTouchListener extends BarLineTouchListenerBase {

    public BarLineTouchListener(BarLineChartBase chart) {
        super(chart);
    }
}
