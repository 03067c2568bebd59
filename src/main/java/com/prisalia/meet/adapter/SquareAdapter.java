/*
 * Feeds a ranked RecyclerView list with one row per SquareBean.UserRoom, where the row's adapter
 * position decides its rank badge. Each bind fills the badge, name, labelled facescore, sex icon,
 * age, merit and xecoin views from the entry at that position. It uses the context captured when
 * holders are created. The row count is the list's current size.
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
import com.prisalia.meet.bean.SquareBean;
import com.prisalia.meet.common.GlideApp;
import com.prisalia.meet.params.Params;

import java.util.List;

public class SquareAdapter extends RecyclerView.Adapter<SquareAdapter.ViewHolder> {
    private List<SquareBean.UserRoom> list;
    private Context context;

    public SquareAdapter(List<SquareBean.UserRoom> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved for onBindViewHolder, which uses it for Glide and resource strings; RecyclerView
        // creates holders before binding them.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_square_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // recycled holders may still carry a rank number from a later position
        holder.position.setText("");
        // Positions 0, 1 and 2 show only the ic_first, ic_second and ic_third drawables with no
        // text. From position 3 on, the one-based rank is drawn over ic_position, so position 3
        // shows "4".
        switch (position) {
            case 0:
                holder.position.setBackgroundResource(R.drawable.ic_first);
                break;
            case 1:
                holder.position.setBackgroundResource(R.drawable.ic_second);
                break;
            case 2:
                holder.position.setBackgroundResource(R.drawable.ic_third);
                break;
            default:
                holder.position.setText(String.valueOf(position + 1));
                holder.position.setBackgroundResource(R.drawable.ic_position);
                break;
        }
        holder.userName.setText(list.get(position).username);
        // The facescore value comes after the facescore label text, joined by string
        // concatenation.
        holder.facescore.setText(context.getString(R.string.facescore) + list.get(position).facescore);
        // Only FEMALE and MALE load an icon; other sex values leave the previous image in place.
        if (list.get(position).sex == Params.FEMALE) {
            GlideApp.with(context).load(R.drawable.ic_user_icon_girl).into(holder.userSex);
        } else if (list.get(position).sex == Params.MALE) {
            GlideApp.with(context).load(R.drawable.ic_user_icon_boy).into(holder.userSex);
        }
        holder.userAge.setText(list.get(position).userage + context.getString(R.string.age));
        holder.merit.setText(list.get(position).merit);
        // xecoin is followed by its resource suffix in the same concatenated form as userage
        // above.
        holder.xecoin.setText(list.get(position).xecoin + context.getString(R.string.xecoin));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView position;
        TextView userName;
        TextView facescore;
        ImageView userSex;
        TextView userAge;
        TextView merit;
        TextView xecoin;

        ViewHolder(View itemView) {
            super(itemView);
            position = itemView.findViewById(R.id.position);
            userName = itemView.findViewById(R.id.userName);
            facescore = itemView.findViewById(R.id.facescore);
            userSex = itemView.findViewById(R.id.userSex);
            userAge = itemView.findViewById(R.id.userAge);
            merit = itemView.findViewById(R.id.merit);
            xecoin = itemView.findViewById(R.id.xecoin);
        }
    }
}
