/*
 * Lists a recipe's ingredients in a ListView. It reads the RecipeList from the "recipeList"
 * argument and hands its ingredient collection to a RecipeIngredientAdapter.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.RecipeIngredientAdapter;
import com.soldanex.subtlelabs.doodhvale.model.RecipeList;

public class RecipeIngredientFragment extends Fragment {
private RecipeList recipeLists;
private ListView listView;
private RecipeIngredientAdapter recipeIngredientAdapter;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                View view = inflater.inflate(R.layout.ingredient_fragment_layout, container, false);
                recipeLists = (RecipeList) getArguments().getSerializable("recipeList");

                listView = view.findViewById(R.id.list_view);
                // The third argument passes this fragment's name to the adapter as a string. The
                // adapter is rebuilt on each view creation, so it reflects the recipe in the
                // current argument.
                recipeIngredientAdapter = new RecipeIngredientAdapter(getContext(),recipeLists.getRecipeIngredient(),"RecipeIngredientFragment");
                listView.setAdapter(recipeIngredientAdapter);

                return view;
        }
}
