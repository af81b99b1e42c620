package com.soldanex.subtlelabs.doodhvale.dairyapp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a reply holding a "predictions" array into one map per entry, keyed "description", "_id"
 * (taken from "id") and "reference".
 */
public class PlaceJSONParser {

	/** Receives a JSONObject and returns a list */
	public List<HashMap<String,String>> parse(JSONObject jObject){		
		
		JSONArray jPlaces = new JSONArray();
		try {			
			/** Retrieves all the elements in the 'predictions' array */
			jPlaces = jObject.getJSONArray("predictions");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/** Invoking getPlaces with the array of json object
		 * where each json object represent a place
		 */
		return getPlaces(jPlaces);
	}
	
	private List<HashMap<String, String>> getPlaces(JSONArray jPlaces) {
		int placesCount = jPlaces.length();
		List<HashMap<String, String>> placesList = new ArrayList<HashMap<String,String>>();
		HashMap<String, String> place = null;

		/** Taking each place, parses and adds to list object */
		for(int i=0; i<placesCount;i++){
			try {
				/** Call getPlace with place JSON object to parse the place */
				place = getPlace((JSONObject)jPlaces.get(i));
				// An entry that throws JSONException is skipped, so the list can be shorter than
				// the array.
				placesList.add(place);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}   
		return placesList;
	}

	/** Parsing the Place JSON object */
	private HashMap<String, String> getPlace(JSONObject jPlace){

		HashMap<String, String> place = new HashMap<String, String>();
          String description = "";
          String _id = "";
          String reference = "";

		// All three values are read before any put, so an entry missing one key yields an empty
		// map rather than a partial one.
		try {

			description = jPlace.getString("description");
            
            _id = jPlace.getString("id");
            reference = jPlace.getString("reference");
            
            place.put("description", description);
            place.put("_id", _id);
            place.put("reference", reference);

		} catch (JSONException e) {
			e.printStackTrace();
		}       
		return place;
	}
}
