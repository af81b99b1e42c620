package com.soldanex.subtlelabs.doodhvale.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.soldanex.subtlelabs.doodhvale.fragment.NewSubscriptionFragment;
import com.soldanex.subtlelabs.doodhvale.model.category_list.Tag;

import java.util.List;

/**
 * One NewSubscriptionFragment page per tag tab of a category. Position 0 is the "All" tab that
 * TabLayoutFragment puts first, and its page asks for an empty tag name, like TabLayoutFragment
 * does itself.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    private int mNumOfTabs;
    private String categoryId;
    private String categoryName;
    private List<Tag> tagList;

    public PagerAdapter(FragmentManager fm, int numOfTabs, String categoryId, String categoryName, List<Tag> tagList) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.tagList = tagList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new NewSubscriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId);
        // The page filters products by tag name; "" asks for the whole category.
        if (position != 0) {
            bundle.putString("tag_id", tagList.get(position).getName());
        } else {
            bundle.putString("tag_id", "");
        }
        bundle.putString("category_name", categoryName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
