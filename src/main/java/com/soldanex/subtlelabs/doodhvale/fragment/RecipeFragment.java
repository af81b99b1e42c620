/*
 * Displays one recipe: a banner image sized from the screen width, its name and summary in custom
 * fonts, and a tabbed pager of three child pages. onCreateView reads the RecipeList argument and
 * loads the fonts before initView applies them. It then sizes the banner and loads it through
 * GlideApp, and builds the pager, handing the same argument bundle to each child page.
 * onActivityCreated then makes the root view take focus, so the back key pops the back stack.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.TabAdapter;
import com.soldanex.subtlelabs.doodhvale.model.RecipeList;
import com.soldanex.subtlelabs.doodhvale.utility.GlideApp;

public class RecipeFragment extends Fragment{
private ImageView recipes_iv;
private TextView recipe_name;
private TextView recipe_decs;
private TabLayout tabLayout;
private ViewPager viewPager;
private RecipeList recipeLists;
private TabAdapter adapter;
private Typeface typeface;
private Typeface typefaceItalic;
/**
 * Banner target size in pixels, fixed in onCreateView and passed to Glide's override so the
 * decoded image matches the resized view.
 */
private int imgHeight,imgWidth;

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
                super.onActivityCreated(savedInstanceState);

                // The root view must be focusable and hold focus, or key events would not reach
                // the listener set below.
                getView().setFocusableInTouchMode(true);
                getView().requestFocus();
                getView().setOnKeyListener( new View.OnKeyListener() {
                        @Override
                        public boolean onKey( View v, int keyCode, KeyEvent event ) {
                                // Only the key-down half of a back press is consumed, and
                                // popBackStackImmediate pops the top entry at once. Every other
                                // key, and the back key-up, returns false and is passed on.
                                if( event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK ) {
                                        // handle back button's click listener
                                        getFragmentManager().popBackStackImmediate();
                                        return true;
                                }
                                return false;
                        }
                });
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
               View view = inflater.inflate(R.layout.recipe_layout, container, false);

               // Both typefaces are created before initView because initView applies them to the
               // name and summary views.
               typeface =  Typeface.createFromAsset(getActivity().getAssets(),"fonts/Calibri.ttf");
               typefaceItalic =  Typeface.createFromAsset(getActivity().getAssets(),"fonts/Calibri Italic.ttf");

               recipeLists = (RecipeList) getArguments().getSerializable("recipeList");
               initView(view);

               DisplayMetrics metrics = new DisplayMetrics();
               getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

               int height = metrics.heightPixels;
               int width = metrics.widthPixels;
               Log.e("val","height"+height+" width"+width);
               // The banner height is 45% of the screen width, using integer division. A
               // 1080-pixel-wide screen gives 1080*45/100 = 486, and 1081 also gives 486 because
               // the remainder is dropped. The chained assignment writes the height into the
               // layout params and keeps it in imgHeight.
               imgHeight = recipes_iv.getLayoutParams().height = width*45/100;
               imgWidth = metrics.widthPixels;

               // The default image shows while loading and also stays in place if loading fails.
               GlideApp.with(getContext())
                       .load(recipeLists.getRecipeBanner())
                       .placeholder(R.drawable.default_image)
                       .error(R.drawable.default_image)
                       .override(imgWidth,imgHeight)
                       .into(recipes_iv);
               recipe_name.setText(recipeLists.getRecipeName());
               recipe_decs.setText(recipeLists.getRecipeSummary());

               adapter = new TabAdapter(getChildFragmentManager());
               // Add Fragments to ViewPager
               Fragment recipeIngredient = new RecipeIngredientFragment();
               // One bundle is shared by all three child pages, and each reads the recipe under
               // the same "recipeList" key.
               Bundle bundle = new Bundle();
               bundle.putSerializable("recipeList", recipeLists);
               recipeIngredient.setArguments(bundle);
               adapter.addFragment(recipeIngredient, "Ingredients");


               // Tabs appear in the order the pages are added: Ingredients, Yield (serving and
               // times), then Directions.
               Fragment recipeDirection = new RecipeDirectionFragment();
               recipeDirection.setArguments(bundle);
               adapter.addFragment(recipeDirection, "Yield");


               Fragment recipeCookSteps = new RecipeCookStepsFragment();
               recipeCookSteps.setArguments(bundle);
               adapter.addFragment(recipeCookSteps, "Directions");

               // The pager gets its adapter before the tab layout is linked, so the tabs are built
               // from the three pages already added.
               viewPager.setAdapter(adapter);
               tabLayout.setupWithViewPager(viewPager);
               return view;
        }

private void initView(View view){
        recipes_iv = view.findViewById(R.id.recipes_iv);
        recipe_name = view.findViewById(R.id.recipe_name);
        recipe_name.setTypeface(typeface);
        recipe_decs = view.findViewById(R.id.recipe_decs);
        recipe_decs.setTypeface(typefaceItalic);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        }
}
