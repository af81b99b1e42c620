/*
 * Backs an FAQ expandable list with one group per question from the first list and one child per
 * group, taken from the second list at the group's own index. Its fields are final and set once in
 * the constructor, where Calibri is loaded from assets and used for both questions and answers.
 * Rows are inflated from list_group and list_item only when no recycled view is given, then get
 * their text and font on every call.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.soldanex.subtlelabs.doodhvale.R;

import java.util.List;

public class FaqExpandableListAdapter extends BaseExpandableListAdapter{

	private final Context fContext;
	private final List<String> faqQuestions;
	private final List<String> faqAnswers;
	private final Typeface typeface;

	/**
	 * The answer list must hold at least as many entries as the question list, since each group
	 * reads the answer at its own index.
	 */
	public FaqExpandableListAdapter(Context context, List<String> listDataHeader,
                                    List<String> listChildData) {
		this.faqQuestions = listDataHeader;
		this.faqAnswers = listChildData;
		this.fContext = context;
		typeface = Typeface.createFromAsset(fContext.getAssets(), "fonts/Calibri.ttf");
	}

	/**
	 * getChildView calls this with the group index as the child position, so group 3 shows
	 * faqAnswers.get(3).
	 */
	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this.faqAnswers.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// each group has a single child: the answer at the group's index
		final String childText = (String) getChild(groupPosition, groupPosition);
 
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.fContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_item, null);
		}
 
		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.lblListItem);
		txtListChild.setText(childText);
		txtListChild.setTypeface(typeface);
		return convertView;
	}

	/**
	 * A fixed count of one child per group pairs each question with exactly one answer.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.faqQuestions.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.faqQuestions.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		// A recycled convertView keeps its inflated layout; only its text and typeface are set
		// again below.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.fContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_group, null);
		}
 
		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);
		lblListHeader.setTypeface(typeface);
		lblListHeader.setText(headerTitle);
 
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return false;
	}
}
