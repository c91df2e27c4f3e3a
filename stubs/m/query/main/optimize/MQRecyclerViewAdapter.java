// Stand-in for the m.query (MQuery) framework, written from the app's call sites; not the framework's real code.
package m.query.main.optimize;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import m.query.main.MQManager;

/**
 * List adapter: each row inflates onLayout(), gets a VH (made through its no-arg constructor) whose
 * @MQBindElement fields are bound to the row, and is filled by onBind(holder, position, item).
 */
public abstract class MQRecyclerViewAdapter<VH extends MQRecyclerViewAdapter.MQRecyclerViewHolder, T>
        extends RecyclerView.Adapter<MQRecyclerViewAdapter.Row> {

    public MQManager $;

    private List data;
    private OnItemClickListener<T> onItemClickListener;

    public MQRecyclerViewAdapter(MQManager $) {
        this.$ = $;
    }

    public abstract int onLayout();

    public abstract void onBind(VH holder, int position, T item);

    public void setDataSource(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(onLayout(), parent, false);
        Class<?> c = getClass();
        while (c.getSuperclass() != MQRecyclerViewAdapter.class)
            c = c.getSuperclass();
        Class<?> holderClass = (Class<?>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Constructor<?> k = holderClass.getDeclaredConstructor();
            k.setAccessible(true);
            MQRecyclerViewHolder holder = (MQRecyclerViewHolder) k.newInstance();
            $.binder(view, holder);
            Row row = new Row(view, holder);
            view.setOnClickListener(v -> {
                int position = row.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION)
                    onItemClickListener.onItemClick(position, (T) data.get(position));
            });
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(Row row, int position) {
        onBind((VH) row.holder, position, (T) data.get(position));
    }

    /** Holds the bound fields of a row; the adapter makes it and supplies the row view itself. */
    public static class MQRecyclerViewHolder {
        public MQRecyclerViewHolder(View itemView) {
        }
    }

    /** The RecyclerView side of a row: the row view plus its MQRecyclerViewHolder. */
    public static class Row extends RecyclerView.ViewHolder {
        final MQRecyclerViewHolder holder;

        Row(View itemView, MQRecyclerViewHolder holder) {
            super(itemView);
            this.holder = holder;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }
}
