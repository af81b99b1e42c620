/*
 * Part of the backend stand-in (see Backend): the paths of the places jobs - the Google Places web
 * paths (predictions and details from the "places" list), the delivery address and serviceable
 * pincodes, the profile and referral codes, the prime free-trial consent, delivery preferences and
 * logging out.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Locale;

class Places {

    /** The form fields of users/address-detail and users/profile kept on the user under the same name. */
    private static final String[] ADDRESS = {"address1", "area", "gps_address", "city", "pincode"};

    static void register(Backend b) {
        b.route("api/place/autocomplete/json", Places::autocomplete);
        b.route("api/place/details/json", Places::details);
        b.route("users/address-detail", Places::addressDetail);
        b.route("users/profile", Places::profile);
        b.route("referrals/is-validate-referral-code", (r, x) -> {
            JsonObject o = referrer(x, r.get("referral_code")) == null
                    ? Backend.status("000001", "This referral code is not valid") : Backend.status("000000", "Referral code applied");
            o.addProperty("code-status", o.get("status").getAsString().equals("000000") ? "valid" : "invalid");
            return o;
        });
        b.route("users/invoke-user-action#free_trial_prime_consent", (r, x) -> {
            JsonObject user = x.user(r);
            JsonObject o = new JsonObject();
            if (user == null || primeInfo(x, user).get("is_prime_flow").getAsInt() == 0) {
                o.addProperty("error_code", "000001");
                o.addProperty("msg", "The free trial is not open to this account");
                return o;
            }
            user.addProperty("is_active_prime", 1);
            user.addProperty("prime_trial_taken", true);
            o.addProperty("error_code", "000000");
            o.addProperty("msg", "Your Prime free trial has started");
            return o;
        });
        b.route("users/user-delivery-preference-action#get_preference", (r, x) -> {
            JsonObject prefs = prefs(x, r.get("user_id"));
            if (prefs == null) return Backend.status("000001", "Unknown user");
            JsonObject inner = prefs.deepCopy();
            inner.addProperty("msg", "Success");
            inner.addProperty("status", "000000");
            JsonObject o = Backend.status("000000", "Success");
            o.add("responseGetUserDeliveryPreference", inner);
            return o;
        });
        b.route("users/user-delivery-preference-action#set_preference", Places::setPreference);
        b.route("users/logout", (r, x) -> {
            JsonObject user = x.user(r);
            if (user == null) return Backend.status("000001", "Unknown user");
            // the device's session ends: the launcher's isregister asks it to log in again
            user.addProperty("verified", false);
            user.addProperty("access_token", "");
            user.addProperty("refresh_token", "");
            return Backend.status("000000", "You are logged out");
        });
    }

    /** The user's free-trial offer as the Dashboard reads it: open to users who are not prime and never took it. */
    static JsonObject primeInfo(Backend b, JsonObject user) {
        boolean open = !(user.has("is_active_prime") && user.get("is_active_prime").getAsInt() == 1)
                && !(user.has("prime_trial_taken") && user.get("prime_trial_taken").getAsBoolean());
        JsonObject prime = new JsonObject();
        prime.addProperty("is_prime_flow", open ? 1 : 0);
        prime.addProperty("base_screen_html", open ? b.data.get("prime_free_trial_html").getAsString() : "");
        prime.addProperty("popup_screen_html", "");
        return prime;
    }

    /** Google's autocomplete: the places whose name, locality or city contain the typed text. */
    private static JsonObject autocomplete(Backend.Request r, Backend b) {
        String input = r.get("input").trim().toLowerCase(Locale.ROOT);
        JsonArray predictions = new JsonArray();
        for (JsonElement e : b.list("places")) {
            JsonObject p = e.getAsJsonObject();
            // Matching is a plain substring test on the listed places' name, sub-locality and
            // city. Location, radius and other query parameters are ignored, and every match is
            // added with no cap, whereas Google's service ranks its predictions and returns at
            // most five.
            String words = (text(p, "name") + " " + text(p, "sub_locality") + " " + text(p, "city")).toLowerCase(Locale.ROOT);
            if (input.isEmpty() || !words.contains(input)) continue;
            JsonObject formatting = new JsonObject();
            formatting.addProperty("main_text", text(p, "name"));
            // The country part is the fixed text India for every place, not a country taken from
            // the place.
            formatting.addProperty("secondary_text", text(p, "city") + ", " + text(p, "state") + ", India");
            // Each prediction carries only description, place_id and structured_formatting,
            // whereas Google's predictions also carry fields such as terms, matched_substrings and
            // types.
            JsonObject prediction = new JsonObject();
            prediction.addProperty("description", text(p, "name") + ", " + formatting.get("secondary_text").getAsString());
            prediction.addProperty("place_id", text(p, "place_id"));
            prediction.add("structured_formatting", formatting);
            predictions.add(prediction);
        }
        JsonObject o = new JsonObject();
        o.add("predictions", predictions);
        o.addProperty("status", input.isEmpty() ? "INVALID_REQUEST" : predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
        return o;
    }

    /** Google's place details: the place's position and address. */
    private static JsonObject details(Backend.Request r, Backend b) {
        JsonObject p = b.find("places", "place_id", r.get("placeid"));
        JsonObject o = new JsonObject();
        if (p == null) {
            o.addProperty("status", "NOT_FOUND");
            return o;
        }
        JsonObject location = new JsonObject();
        location.add("lat", p.get("lat"));
        location.add("lng", p.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        // The result holds only place_id, formatted_address and geometry, and any requested fields
        // parameter is ignored, whereas Google's details result can also hold fields such as
        // address_components and name.
        JsonObject result = new JsonObject();
        result.add("place_id", p.get("place_id"));
        result.addProperty("formatted_address", text(p, "name") + ", " + text(p, "city") + ", " + text(p, "state") + " " + text(p, "pincode") + ", India");
        result.add("geometry", geometry);
        o.add("result", result);
        o.addProperty("status", "OK");
        return o;
    }

    /** The delivery address (map point, house no., landmark, name) of DeliveryLocationFragment and the cart. */
    private static JsonObject addressDetail(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Unknown user");
        if (r.params.containsKey("address1") && r.get("address1").trim().isEmpty()) {
            return Backend.status("000001", "Please enter your house no.");
        }
        saveAddress(r, user);
        if (!r.get("user_name").trim().isEmpty()) user.addProperty("first_name", r.get("user_name").trim());
        JsonObject o = Backend.status("000000", "Address saved");
        serviceable(b, user, o);
        return o;
    }

    /** The first profile (address from the map with name, email, gender, referral code), or the bare one of a denied location. */
    private static JsonObject profile(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Unknown user");
        if (r.get("first_name").trim().isEmpty()) return Backend.status("000001", "Please enter your name");
        String code = r.get("referral_code").trim();
        JsonObject referrer = referrer(b, code);
        if (!code.isEmpty() && (referrer == null || referrer.get("user_id").getAsString().equals(r.get("user_id")))) {
            return Backend.status("000001", "This referral code is not valid");
        }
        if (referrer != null) user.addProperty("referred_by", referrer.get("user_id").getAsString());
        saveAddress(r, user);
        if (!r.get("state_id").isEmpty()) user.addProperty("state", r.get("state_id"));
        user.addProperty("first_name", r.get("first_name").trim());
        for (String k : new String[]{"last_name", "email"}) {
            if (r.params.containsKey(k)) user.addProperty(k, r.get(k).trim());
        }
        if (!r.get("gender").isEmpty()) user.addProperty("gender", r.get("gender").equals("F") ? "female" : "male");
        JsonObject o = Users.answer(b, user, "000000");
        serviceable(b, user, o);
        return o;
    }

    private static void saveAddress(Backend.Request r, JsonObject user) {
        for (String k : ADDRESS) {
            if (r.params.containsKey(k)) user.addProperty(k, r.get(k).trim());
        }
        if (!r.get("state").isEmpty()) user.addProperty("state", r.get("state"));
        if (!r.get("sub_locality").isEmpty()) user.addProperty("address2", r.get("sub_locality"));
        for (String k : new String[]{"latitude", "longitude"}) {
            if (r.params.containsKey(k)) user.addProperty(k, Double.parseDouble(r.get(k)));
        }
    }

    /** Whether the user's pincode is one the service delivers to, with the message shown when it is not. */
    private static void serviceable(Backend b, JsonObject user, JsonObject answer) {
        String pincode = user.has("pincode") ? user.get("pincode").getAsString() : "";
        boolean served = b.list("serviceable_pincodes").contains(new JsonPrimitive(pincode));
        answer.addProperty("is_serviceable", served ? 1 : 0);
        answer.addProperty("is_serviceable_msg", served ? "" : b.data.get("not_serviceable_msg").getAsString());
    }

    private static JsonObject referrer(Backend b, String code) {
        return code.isEmpty() ? null : b.find("referral_codes", "code", code.toUpperCase(Locale.ROOT));
    }

    /** The user's delivery preferences, the defaults until the first change; null for an unknown user. */
    private static JsonObject prefs(Backend b, String userId) {
        if (b.find("users", "user_id", userId) == null) return null;
        JsonObject all = b.map("delivery_prefs");
        if (!all.has(userId)) all.add(userId, b.data.getAsJsonObject("delivery_pref_defaults").deepCopy());
        return all.getAsJsonObject(userId);
    }

    /** Saves the toggles, slot and instruction; an uploaded photo becomes the door image, an uploaded recording the voice note. */
    private static JsonObject setPreference(Backend.Request r, Backend b) {
        JsonObject prefs = prefs(b, r.get("user_id"));
        if (prefs == null) return Backend.status("000001", "Unknown user");
        String slot = r.get("user_delivery_slot");
        if (!prefs.has(slot) || !slot.startsWith("delivery_slot_type_")
                || (prefs.get("is_delivery_slot_feature_enabled").getAsInt() == 0 && !slot.equals("delivery_slot_type_regular"))) {
            return Backend.status("000001", "Please choose a delivery slot");
        }
        prefs.addProperty("user_delivery_slot", slot);
        for (String k : new String[]{"call_before_delivery", "ring_the_bell", "bag_hanging_to_door"}) {
            prefs.addProperty(k, r.get(k).equals("1") ? 1 : 0);
        }
        prefs.addProperty("delivery_instruction", r.get("delivery_instruction").trim());
        String media = "media/" + r.get("user_id") + "/";
        for (String file : r.get("resources[]").split(",")) {
            if (file.isEmpty()) continue;
            String name = file.substring(file.lastIndexOf('/') + 1);
            boolean audio = name.matches("(?i).*\\.(3gp|amr|aac|m4a|mp3|wav)");
            b.files.put(media + name, r.files.get(file));
            prefs.addProperty(audio ? "voice_note" : "door_image_url", b.url() + media + name);
        }
        if (r.get("voice_note").equals("delete_me")) prefs.addProperty("voice_note", "");
        JsonObject o = Backend.status("000000", "Success");
        o.add("responseSetUserDeliveryPreference", Backend.status("000000", "Success"));
        return o;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsString() : "";
    }
}
