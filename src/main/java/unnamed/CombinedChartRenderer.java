/*
 * Renderer that holds child renderers and forwards buffer initialization to each of them in list
 * order. refreshChartData empties the list, then walks the chart's draw order and reads the data
 * matching each entry's ordinal, 0 to 4.
 */
package unnamed;

import com.github.mikephil.charting.charts.CombinedChart;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class CombinedChartRenderer extends ElementBase {
    public ArrayList children;
    /**
     * Held weakly, so this renderer does not keep the chart alive. Once the chart is collected,
     * get returns null and a refresh only clears the children.
     */
    public WeakReference chartRef;

    @Override
    public final void initBuffers() {

        // The children list must be set and must hold only ElementBase instances, or the cast
        // throws.
        ArrayList list = this.children;
        int size = list.size();
        int i = 0;

        while (i < size) {
            Object item = list.get(i);
            i++;
            ((ElementBase) item).initBuffers();
        }
    }

    public final void refreshChartData() {
        // The children are cleared before the null check, so a refresh empties them even when the
        // chart is gone.
        this.children.clear();
        CombinedChart chart = (CombinedChart) this.chartRef.get();
        if (chart != null) {
            DrawOrder[] drawOrders = chart.getDrawOrder();
            int count = drawOrders.length;

            for (int i = 0; i < count; ++i) {
                DrawOrder drawOrder = drawOrders[i];
                int index = drawOrder.ordinal();
                switch (index) {
                    case 0:
                        chart.getBarData();
                        break;
                    case 1:
                        chart.getBubbleData();
                        break;
                    case 2:
                        chart.getLineData();
                        break;
                    case 3:
                        chart.getCandleData();
                        break;
                    case 4:
                        chart.getScatterData();
                }
            }
        }

    }

    public CombinedChartRenderer(ActionContext cb, ActionArgs act) {
        super(cb, act);
    }
}
