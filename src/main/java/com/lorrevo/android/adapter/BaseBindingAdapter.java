/*
 * Generic RecyclerView adapter built on data binding, where subclasses pick a layout per position,
 * create its binding and add their own bind logic. getItemViewType returns the layout id, which
 * reaches onCreateViewHolder as viewType and is handed to createBinding. Each new holder then
 * calls onBindingCreated. On every bind, the adapter position and the item are set into the
 * binding and pending bindings are executed, and only then does bindItem or bindItemWithPayloads
 * run.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<T> extends RecyclerView.Adapter<BaseBindingAdapter<T>.BindingViewHolder> {

        private Context context;
        private LayoutInflater inflater;
        /**
         * A copy of the constructor's list, so later changes to the caller's list are not seen
         * here. getItems hands out this copy itself.
         */
        private ArrayList<T> items;

        public BaseBindingAdapter(Context context, ArrayList<T> items){
                this.context=context;
                this.items =new ArrayList<>(items);
                this.inflater=LayoutInflater.from(context);

        }

        protected abstract int getLayoutResId(int position);

        @Override
        public int getItemViewType(int position) {
                // Because the layout id is the view type, holders are only reused between
                // positions that share a layout.
                return getLayoutResId(position);
        }

        public LayoutInflater getInflater(){
                return inflater;
        }

        public ArrayList<T> getItems(){
                return items;
        }

        public T getItem(int position){
                return items!=null?items.get(position):null;
        }

        protected abstract void bindItem(final T dataModel, BindingViewHolder holder);

        /**
         * The default ignores the payloads and does a full bindItem, so subclasses override this
         * to handle partial updates.
         */
        public void bindItemWithPayloads(final T dataModel, BindingViewHolder holder, List<Object> payloads) {
                bindItem(dataModel,holder);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, int position) {
                holder.getBinding().setVariable(3, holder.getAdapterPosition());
                holder.getBinding().setVariable(1, getItem(holder.getAdapterPosition()));
                // Applies the variables at once, so the views already hold the new values when
                // bindItem runs.
                holder.getBinding().executePendingBindings();
                bindItem(getItem(holder.getAdapterPosition()),holder);
        }


        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BindingViewHolder(createBinding(context, getInflater(), parent, viewType));
        }

        protected abstract ViewDataBinding createBinding(Context context, LayoutInflater inflater, ViewGroup parent, int viewType);

        public abstract void onBindingCreated(BindingViewHolder holder);

        @Override
        public void onBindViewHolder(BindingViewHolder holder, int position, List<Object> payloads) {
                holder.getBinding().setVariable(3, holder.getAdapterPosition());
                holder.getBinding().setVariable(1, getItem(holder.getAdapterPosition()));
                holder.getBinding().executePendingBindings();
                if (payloads.size() > 0) {
                        for (Object payload : payloads) {
                                // A payload whose string form is type_rebind makes invalidateAll
                                // mark every binding expression dirty, so they are evaluated again
                                // on the next binding pass.
                                if (payload.toString().equals("type_rebind")) {
                                        holder.getBinding().invalidateAll();
                                }
                        }
                }

                bindItemWithPayloads(getItem(holder.getAdapterPosition()),holder, payloads);
        }

        public class BindingViewHolder extends RecyclerView.ViewHolder{

                public ViewDataBinding getBinding() {
                        return binding;
                }

                private ViewDataBinding binding;

                private BindingViewHolder(ViewDataBinding binding) {
                        super(binding.getRoot());
                        this.binding = binding;
                        // Runs after binding is assigned, so getBinding already works inside the
                        // callback. The holder is an inner class, so it can reach the adapter's
                        // method.
                        onBindingCreated(this);
                }
        }
}
