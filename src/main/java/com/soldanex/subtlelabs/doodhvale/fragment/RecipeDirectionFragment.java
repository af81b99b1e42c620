/*
 * Shows a recipe's serving, preparation-time and cook-time values in three text views. The recipe
 * comes from the serialized RecipeList stored under the "recipeList" argument key, which
 * RecipeFragment supplies when it adds this page to its pager.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.RecipeList;

public class RecipeDirectionFragment extends Fragment {
private RecipeList recipeLists;
private TextView recipe_serving;
private TextView recipe_preptime;
private TextView recipe_cooktime;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                View view = inflater.inflate(R.layout.directions_fragment_layout, container, false);
                // The argument is read again on every view creation, so the fragment must be
                // created with a bundle holding a RecipeList under "recipeList".
                recipeLists = (RecipeList) getArguments().getSerializable("recipeList");

                recipe_serving = view.findViewById(R.id.recipe_serving_value);
                recipe_preptime = view.findViewById(R.id.recipe_preptime_value);
                recipe_cooktime = view.findViewById(R.id.recipe_cooktime_value);

                recipe_serving.setText(recipeLists.getRecipeServing());
                recipe_preptime.setText(recipeLists.getRecipePreptime());
                recipe_cooktime.setText(recipeLists.getRecipeCooktime());
                return view;
        }
}
