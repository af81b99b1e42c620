/*
 * Lists a recipe's cooking steps from the RecipeList passed in the arguments, with a footer that
 * shows the recipe notes in quotes and a button that pops the back stack of the parent fragment's
 * manager.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.RecipeIngredientAdapter;
import com.soldanex.subtlelabs.doodhvale.model.RecipeList;

public class RecipeCookStepsFragment extends Fragment {

    private ListView listView;
    private RecipeIngredientAdapter recipeIngredientAdapter;
    private RecipeList recipeLists;
    private TextView recipe_footer_note;
    private Button next_btn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view =inflater.inflate(R.layout.ingredient_fragment_layout,container,false);

        // Arguments must hold a serialized RecipeList under this key, or the steps lookup below
        // throws.
        recipeLists =(RecipeList) getArguments().getSerializable("recipeList");
        listView=view.findViewById(R.id.list_view);

        // Built outside the try block, so a missing steps list throws here instead of being
        // swallowed.
        recipeIngredientAdapter =new RecipeIngredientAdapter(getContext(), recipeLists.getRecipeSteps(),"RecipeCookStepsFragment");

        try {
            @SuppressLint("InflateParams") View footer=inflater.inflate(R.layout.recipe_cook_step_footer,null);
            recipe_footer_note=footer.findViewById(R.id.recipe_footer_note);
            recipe_footer_note.setText("\""+recipeLists.getRecipeNotes()+"\"");
            next_btn=footer.findViewById(R.id.next_btn);
            next_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the fragment manager the parent fragment belongs to, not this
                    // fragment's own, and pops it at once.
                    getParentFragment().getFragmentManager().popBackStackImmediate();
                }
            });

            // The footer is added before setAdapter, which ListView requires on older Android
            // versions.
            listView.addFooterView(footer);

            listView.setAdapter(recipeIngredientAdapter);
        }catch (Exception ex){}

    return view;
    }
}
