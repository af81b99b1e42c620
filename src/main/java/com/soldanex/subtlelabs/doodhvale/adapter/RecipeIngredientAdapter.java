/*
 * Backs a ListView with one text line per row for a recipe's ingredients or cooking steps. The
 * constructor loads a Calibri typeface from assets once, and getView applies it only when a row is
 * first inflated; recycled rows keep it. On every call getView sets the row marker from the source
 * and the position, then the text from the list.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldanex.subtlelabs.doodhvale.R;

import java.util.List;

/**
 * One text line per row, for a recipe's ingredients or its cooking steps. The source names the
 * calling fragment: "RecipeCookStepsFragment" numbers the rows (1., 2., ...), any other source
 * marks them with a bullet.
 */
public class RecipeIngredientAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private String source;
    private Typeface typeface;

    public RecipeIngredientAdapter(Context context, List<String> list, String source) {
        this.context = context;
        this.list = list;
        this.source = source;
        // This is loaded once per adapter rather than per row.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri.ttf");
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Typefaces are set only on new rows, since a recycled row still carries them.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.recipe_list_row_layout, parent, false);
            holder = new ViewHolder();
            holder.step_no = view.findViewById(R.id.step_no);
            holder.description = view.findViewById(R.id.description);
            holder.step_no.setTypeface(typeface);
            holder.description.setTypeface(typeface);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // equals is called on the literal, so a null source gets bullets. The displayed number is
        // position + 1; position 0 shows "1." and position 2 shows "3.".
        if ("RecipeCookStepsFragment".equals(source)) {
            holder.step_no.setText((position + 1) + ".");
        } else {
            holder.step_no.setText("\u2022");
        }
        // The string is shown exactly as it appears in the list.
        holder.description.setText(list.get(position));

        return view;
    }

    private static class ViewHolder {
        TextView step_no, description;
    }
}
