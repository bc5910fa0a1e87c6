/*
 * Matches a history flow binder's constructor and setHistory signatures, but both bodies are
 * empty.
 */
package app.search.view;

import android.content.Context;

import com.jy.hotwheel.search.widget.LaybelLayout;

import java.util.List;

public class HistoryFlowStub {
    public HistoryFlowStub(Context context, LaybelLayout layout, LaybelLayout.OnItemClickListener listener) {}
    public void setHistory(List<String> list) {}
}
