/*
 * Result loader that finds no route handler for any path and, on clear, empties the state's
 * entries and sets a code-0 result with an empty map.
 */
package unnamed;

import java.util.Collections;

public final class NullResultLoader extends BaseResultLoader {
    @Override
    public final RouteHandler findHandler(String routePath) {
        return null;
    }

    @Override
    public final void clearState(LoadMode mode, LoadState state) {
        state.entries.clear();
        int code = 0;
        String message = "";
        state.result = new LoadResult(message, code, Collections.EMPTY_MAP, null);
    }
}
