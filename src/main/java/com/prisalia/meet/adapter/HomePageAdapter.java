/*
 * Feeds a RecyclerView with one row per HomePageBean.UserInfo in the given list. Each holder
 * inflates item_home_page_adapter, and each bind fills its facescore, name, sex icon, age and
 * merit views from the entry at that position. The list is stored by reference, so the row count
 * and the bound rows follow whatever that list holds when the RecyclerView asks.
 */
package com.prisalia.meet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalia.meet.R;
import com.prisalia.meet.bean.HomePageBean;
import com.prisalia.meet.common.GlideApp;
import com.prisalia.meet.params.Params;

import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter<HomePageAdapter.ViewHolder> {
    private List<HomePageBean.UserInfo> list;
    private Context context;

    public HomePageAdapter(List<HomePageBean.UserInfo> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is captured here because onBindViewHolder needs it for Glide and string
        // lookups, and RecyclerView creates a holder before binding it.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_page_adapter,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.facescore.setText(list.get(position).facescore);
        holder.userName.setText(list.get(position).username);
        // Only the FEMALE and MALE values load an icon; any other sex value leaves the ImageView
        // as it was.
        if (list.get(position).sex == Params.FEMALE){
            GlideApp.with(context).load(R.drawable.ic_user_icon_girl).into(holder.userSex);
        } else if (list.get(position).sex == Params.MALE){
            GlideApp.with(context).load(R.drawable.ic_user_icon_boy).into(holder.userSex);
        }
        // String concatenation puts the age resource text after the value, so userage 25 gives
        // "25" followed by that text.
        holder.userAge.setText(list.get(position).userage + context.getString(R.string.age));
        holder.merit.setText(list.get(position).merit);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView facescore;
        TextView userName;
        ImageView userSex;
        TextView userAge;
        TextView merit;

        ViewHolder(View itemView) {
            super(itemView);
            facescore = itemView.findViewById(R.id.facescore);
            userName = itemView.findViewById(R.id.userName);
            userSex = itemView.findViewById(R.id.userSex);
            userAge = itemView.findViewById(R.id.userAge);
            merit = itemView.findViewById(R.id.merit);
        }
    }
}
