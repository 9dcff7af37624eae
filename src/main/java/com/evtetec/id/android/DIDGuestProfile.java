/*
 * Builds a guest profile from profile JSON, a display-name object and an age-band section of site
 * config, then writes it back out as JSON for a client form or for an update request. Each public
 * constructor and method makes an AspectJ join point from a static part, packs its arguments into
 * a matching closure and hands the linked closure to DIDInvocationCountAspect.weaveJoinPoint. The
 * real work sits in the static *_aroundBody methods that those closures call. The change-data
 * constructor first runs the swid constructor, then overlays non-empty edits keyed the same way
 * toClientJSON names its fields.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.InvalidObjectException;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Optional profile information for a Disney guest.
 */
@Instrumented
public class DIDGuestProfile extends DIDGuestProfileBase {

	/**
	 * One static join point part per instrumented member. Each stays null until ajc$preClinit runs
	 * in the static initializer, and each is passed to Factory.makeJP whenever its member is
	 * called.
	 */
	private static JoinPoint.StaticPart changeDataConstructorJoinPoint = null;
	private static JoinPoint.StaticPart swidConstructorJoinPoint = null;
	private static JoinPoint.StaticPart getDefaultAddressesJoinPoint = null;
	private static JoinPoint.StaticPart getDefaultPhonesJoinPoint = null;
	private static JoinPoint.StaticPart toStringJoinPoint = null;
	private static JoinPoint.StaticPart toClientJsonJoinPoint = null;
	private static JoinPoint.StaticPart toGuestControllerJsonJoinPoint = null;

	/**
	 * Takes the simple name of DIDGuestProfileBase, not of this class, so log lines written from
	 * here carry the base class name.
	 */
	private static String TAG;

	static {
		// Fills the static parts first, because every instrumented constructor and method hands
		// one of them to Factory.makeJP.
		ajc$preClinit();
		TAG = DIDGuestProfileBase.class.getSimpleName();
	}

	// ======================================== Constructor ========================================	
	
	/**
	 * Creates a guest profile instance for an existing guest by using data primarily based upon the specified change data. This is the constructor that should be
	 * used after guest profile data is changed.
	 *
	 * @param changeData
	 *            Changed values for the guest profile.
	 * @param swid
	 *            SWID cookie value
	 * @param etag
	 *            ETag of the guest profile
	 * @param displayName
	 *            Contains displayName data for the guest.
	 * @param profile
	 *            Contains data related to this guest profile.
	 * @param config
	 *            Disney site config parameters.
	 * @throws Exception
	 */
	@DIDInstrumented
	public DIDGuestProfile (JSONObject changeData, String swid, String etag, JSONObject displayName, JSONObject profile, JSONObject config) throws Exception {
		// Runs the full swid construction first, so the fields, addresses and phones already exist
		// when init$_aroundBody0 writes the changed values over them.
		this(swid, etag, displayName, profile, config);
		try {
			// The join point records this object as both this and target, together with all six
			// constructor arguments.
			JoinPoint joinPoint = Factory.makeJP(changeDataConstructorJoinPoint, this, this, new Object[]{changeData, swid, etag, displayName, profile, config});
			DIDInvocationCountAspect aspectof = DIDInvocationCountAspect.aspectOf();
			// Slot order must match the casts in DIDGuestProfile$AjcClosure1, and the join point
			// must stay last because linkClosureAndJoinPoint takes it from the final slot of the
			// state array.
			DIDGuestProfile$AjcClosure1 changeDataInitClosure = new DIDGuestProfile$AjcClosure1(new Object[]{this, changeData, swid, etag, displayName, profile, config, joinPoint});
			// The aspect's return value is discarded, since a constructor yields none; any
			// Throwable raised here, checked or not, is passed on unchanged by rethrow.
			aspectof.weaveJoinPoint(changeDataInitClosure.linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Builds a profile from server data: the base class gets etag and swid, then init$_aroundBody2
	 * reads names, display names, addresses and phones through the aspect closure. It throws if
	 * profile is null, if the age band is empty or absent, or if config has no non-empty UPDATE
	 * section for that band.
	 */
	@DIDInstrumented	
	public DIDGuestProfile(String swid, String etag, JSONObject displayName, JSONObject profile, JSONObject config) throws Exception {
		// The base constructor takes etag first and swid second, the reverse of this constructor's
		// parameter order.
		super(etag, swid);
		try {
			// The join point records this object as both this and target, along with the five
			// arguments in declaration order.
			JoinPoint joinPoint = Factory.makeJP(swidConstructorJoinPoint, this, this, new Object[]{swid, etag, displayName, profile, config});
			DIDInvocationCountAspect aspectof = DIDInvocationCountAspect.aspectOf();
			// DIDGuestProfile$AjcClosure3 casts slot 1 as swid and slot 2 as etag, so the array
			// order here must not change.
			DIDGuestProfile$AjcClosure3 swidInitClosure = new DIDGuestProfile$AjcClosure3(new Object[]{this, swid, etag, displayName, profile, config, joinPoint});
			aspectof.weaveJoinPoint(swidInitClosure.linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// ========================================  Methods ========================================	
	
	
	/**
	 * Gets the default set of addresses (based on site-config) for a guest.
	 *
	 * Note: Sub-classes may override this method to provide additional custom addresses.
	 *
	 * @param config
	 *            Disney site config parameters.
	 *
	 * @return The collection of addresses based upon the specified site-config.
	 * @throws Exception
	 */
	@SuppressWarnings("boxing")
	@DIDInstrumented
	public HashMap<String, DIDGuestAddress> getDefaultAddresses(JSONObject config) throws Exception {
		try {
			// This overload of makeJP takes the single config argument directly instead of
			// wrapping it in an array.
			JoinPoint joinPoint = Factory.makeJP(getDefaultAddressesJoinPoint, this, this, config);
			DIDInvocationCountAspect aspectof = DIDInvocationCountAspect.aspectOf();
			// The aspect's result is cast to HashMap without a type check. Because this is a
			// public method that subclasses may override, resolveAddresses calls whichever version
			// is in effect, and an override skips this aspect path entirely.
			HashMap<String, DIDGuestAddress> addresses = (HashMap)aspectof.weaveJoinPoint(new DIDGuestProfile$AjcClosure5(new Object[]{this, config, joinPoint}).linkClosureAndJoinPoint(69648));
			return addresses;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Gets the default set of phones (based on site-config) for a guest.
	 *
	 * Note: Sub-classes may override this method to provide additional custom phones.
	 *
	 * @param config
	 *            Disney site config parameters.
	 *
	 * @return The collection of phones based upon the specified site-config.
	 * @throws Exception
	 */
	@SuppressWarnings("boxing")
	@DIDInstrumented	
	public HashMap<String, DIDGuestPhone> getDefaultPhones(JSONObject config) throws Exception {
		try {
			// This overload of makeJP takes the single config argument directly instead of
			// wrapping it in an array.
			JoinPoint joinPoint = Factory.makeJP(getDefaultPhonesJoinPoint, this, this, config);
			DIDInvocationCountAspect aspectof = DIDInvocationCountAspect.aspectOf();
			// The aspect's result is cast to HashMap without a type check. resolvePhones calls
			// this method only when the profile contains a phones array.
			HashMap<String, DIDGuestPhone> phones = (HashMap)aspectof.weaveJoinPoint(new DIDGuestProfile$AjcClosure7(new Object[]{this, config, joinPoint}).linkClosureAndJoinPoint(69648));
			return phones;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Gets a {@link JSONObject} for setting profile values on the client.
	 *
	 * @return Profile information for a Disney guest, in the form of a {@link JSONObject} that represents the guests data in consumable form.
	 */
	@DIDInstrumented	
	public JSONObject toClientJSON() {
		try {
			// The join point carries no arguments, only this object as this and target.
			JoinPoint joinPoint = Factory.makeJP(toClientJsonJoinPoint, this, this);
			DIDInvocationCountAspect aspectof = DIDInvocationCountAspect.aspectOf();
			DIDGuestProfile$AjcClosure11 clientJsonClosure = new DIDGuestProfile$AjcClosure11(new Object[]{this, joinPoint});
			// No checked exception is declared, yet rethrow still lets any Throwable from the
			// aspect call leave this method unchanged.
			return (JSONObject)aspectof.weaveJoinPoint(clientJsonClosure.linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Gets a {@link JSONObject} to update profile attributes on the guest controller.
	 *
	 * @return Profile information for a Disney guest, in the form of a {@link JSONObject} that represents the changes to a guests data.
	 */
	@DIDInstrumented	
	public JSONObject toGuestControllerJSON() throws Exception {
		try {
			// The join point carries no arguments, only this object as this and target.
			JoinPoint joinPoint = Factory.makeJP(toGuestControllerJsonJoinPoint, this, this);
			DIDInvocationCountAspect aspectof = DIDInvocationCountAspect.aspectOf();
			DIDGuestProfile$AjcClosure13 guestControllerJsonClosure = new DIDGuestProfile$AjcClosure13(new Object[]{this, joinPoint});
			// The cast assumes the aspect returns what toGuestControllerJSON_aroundBody12
			// produced, which is always a JSONObject when that body completes.
			return (JSONObject)aspectof.weaveJoinPoint(guestControllerJsonClosure.linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Writes out the client JSON of this profile as indented text.
	 *
	 * @return The client JSON in string format, or "N/A" if it could not be written
	 */
	@Override	
	@DIDInstrumented	
	public String toString() {
		try {
			// toString_aroundBody8 calls toClientJSON, so each call here passes through the aspect
			// twice: once for toString and once for toClientJSON.
			JoinPoint joinPoint = Factory.makeJP(toStringJoinPoint, this, this);
			DIDInvocationCountAspect aspectof = DIDInvocationCountAspect.aspectOf();
			return (String)aspectof.weaveJoinPoint(new DIDGuestProfile$AjcClosure9(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}


	// ======================================== Hidden Methods ========================================		
	
	private void addIfChanged(DIDGuestProfileStringProperty field, JSONObject object) throws Exception {
		// Only properties with hasChanged set reach the update payload, keyed by the property's
		// own name, so unchanged fields are left out instead of being sent with their current
		// values.
		if (field.hasChanged) {
			object.put(field.name, field.value);
		}
	}	
	
	/**
	 * Rebuilds the address map in two passes. Each address in the profile array takes its
	 * per-field flags from the config default for its type, or from the DEFAULT entry. Each
	 * configured type the profile lacks then gets a DEFAULT-based entry. Example: the profile has
	 * type X, config lists X and Y, and DEFAULT exists; X takes its values from the profile, and Y
	 * becomes a DEFAULT-based entry named Y.
	 */
	private void resolveAddresses(JSONObject profile, JSONObject config) throws Exception {
		// Starts from a new empty map, so every entry comes from the two passes below.
		this.addresses = new HashMap<>();

		// optJSONArray yields null when the key is absent or is not an array; the profile pass is
		// then skipped and only config-driven entries are made.
		JSONArray profileAddresses = profile.optJSONArray(DIDGuestProfile.ADDRESSES);

		// This is called even when the profile has no addresses, because the fill-in pass below
		// still needs the DEFAULT entry. It throws when config lacks addresses.type.
		HashMap<String, DIDGuestAddress> defaultAddresses = getDefaultAddresses(config);

		// Records which type names are already handled; only the keys are read, and each value is
		// simply its own key.
		HashMap resolvedAddresses = new HashMap();
		String typeName;
		if (profileAddresses != null) {
            
			for (int i = 0; i < profileAddresses.length(); i++) {
				// The element must be a JSONObject or the cast fails, and getString throws a
				// JSONException if the element has no type.
				JSONObject currentAddress = (JSONObject) profileAddresses.get(i);
				typeName = currentAddress.getString("type");

				// A type that appears twice in the array is handled twice, and the later address
				// replaces the earlier one in this.addresses.
				resolvedAddresses.put(typeName, typeName);
				DIDLogger.i(DIDGuestProfile.TAG, String.format("Looking-up site-config values for address type: [%s]", typeName));

				DIDGuestAddress defaultAddress;
				// An exact type match wins, then the DEFAULT entry; if neither exists, the whole
				// profile construction fails with this type named in the message.
				if (defaultAddresses.containsKey(typeName)) {
					defaultAddress = new DIDGuestAddress(defaultAddresses.get(typeName));
				} else {
					if (defaultAddresses.containsKey(DIDGuestProfile.DEFAULT)) {
						defaultAddress = new DIDGuestAddress(defaultAddresses.get(DIDGuestProfile.DEFAULT));
					} else {
						throw new Exception(String.format("Unable to resolve Site Config defaults for address type: [%s]", typeName));
					}
				}

				// The new address keeps the profile's addressGuid. The chosen default supplies
				// only the isRequired and editable flags for each field, while the values come
				// from the profile.
				DIDGuestAddress address = new DIDGuestAddress(typeName, currentAddress.getString("addressGuid"));

				// getString throws when a key is missing, so every address must carry line1,
				// line2, line3, city, stateProvince and country. Only postalCode uses optString,
				// which turns a missing key into an empty string.
				address.line1 = new DIDGuestProfileStringProperty(currentAddress.getString("line1"), "line1", defaultAddress.line1.isRequired, defaultAddress.line1.editable);
				address.line2 = new DIDGuestProfileStringProperty(currentAddress.getString("line2"), "line2", defaultAddress.line2.isRequired, defaultAddress.line2.editable);
				address.line3 = new DIDGuestProfileStringProperty(currentAddress.getString("line3"), "line3", defaultAddress.line3.isRequired, defaultAddress.line3.editable);
				address.city = new DIDGuestProfileStringProperty(currentAddress.getString("city"), "city", defaultAddress.city.isRequired, defaultAddress.city.editable);
				address.zip = new DIDGuestProfileStringProperty(currentAddress.optString("postalCode"), "postalCode", defaultAddress.zip.isRequired, defaultAddress.zip.editable);
				address.state = new DIDGuestProfileStringProperty(currentAddress.getString("stateProvince"), "stateProvince", defaultAddress.state.isRequired, defaultAddress.state.editable);
				address.country = new DIDGuestProfileStringProperty(currentAddress.getString("country"), "country", defaultAddress.country.isRequired, defaultAddress.country.editable);

				this.addresses.put(typeName, address);
			}
		}

		// Handle scenario's where address types are defined in config but are not present in the profile.
		String[] addressTypes = DIDSiteConfigUtils.getAddressTypes();

		// A type missing from the profile is filled only when config has a DEFAULT entry.
		// Otherwise the type is marked handled but gets no address, so this.addresses can lack
		// some configured types.
		for (String addressType : addressTypes) {
			if (!resolvedAddresses.containsKey(addressType)) {
				resolvedAddresses.put(addressType, addressType);

				if (defaultAddresses.containsKey(DIDGuestProfile.DEFAULT)) {
					DIDGuestAddress copy = new DIDGuestAddress(defaultAddresses.get(DIDGuestProfile.DEFAULT));
					// The DEFAULT-based entry is renamed to the missing type, and its fields keep
					// the placeholder values set by getDefaultAddresses.
					copy.value = addressType;

					this.addresses.put(addressType, copy);
				}
			}
		}
	}	
	

	/**
	 * Rebuilds the phone map from the profile's phones array alone. Unlike addresses, phone types
	 * that appear only in config get no entry, and when the profile has no phones array the config
	 * is never read and the map stays empty.
	 */
	private void resolvePhones(JSONObject profile, JSONObject config) throws Exception {
		this.phones = new HashMap<>();

		JSONArray profilePhones = profile.optJSONArray(DIDGuestProfile.PHONES);

		if (profilePhones != null) {
			// This is looked up only inside the branch, so a config without phones.type does no
			// harm when the profile has no phones.
			HashMap<String, DIDGuestPhone> defaultPhones = getDefaultPhones(config);

			for (int i = 0; i < profilePhones.length(); i++) {
				// The element must be a JSONObject, and it must have a type key, or construction
				// fails.
				JSONObject currentPhone = (JSONObject) profilePhones.get(i);
				String typeName = currentPhone.getString("type");
				DIDGuestPhone defaultPhone;
				DIDLogger.i(DIDGuestProfile.TAG, String.format("Looking-up site-config values for phone %s: [%s]","type",typeName));

				// An exact type match comes first, then DEFAULT, otherwise construction fails. The
				// chosen default is read only for its flags and is never stored.
				if (defaultPhones.containsKey(typeName)) {
					defaultPhone = defaultPhones.get(typeName);
				} else {
					if (defaultPhones.containsKey(DIDGuestProfile.DEFAULT)) {
						defaultPhone = defaultPhones.get(DIDGuestProfile.DEFAULT);
					} else {
						throw new Exception(String.format("Unable to resolve Site Config defaults for phone type: [%s]", typeName));
					}
				}

				// The new phone keeps the profile's phoneGuid under its type name, and a repeated
				// type replaces the earlier phone.
				DIDGuestPhone phone = new DIDGuestPhone(typeName, currentPhone.getString("phoneGuid"));

				// number, extension and internationalPrefix are all read with getString, so a
				// phone lacking any one of them makes the whole construction throw.
				phone.number = new DIDGuestProfileStringProperty(currentPhone.getString("number"), "number", defaultPhone.number.isRequired,
						defaultPhone.number.editable);
				phone.extension = new DIDGuestProfileStringProperty(currentPhone.getString("extension"), "extension", defaultPhone.extension.isRequired,
						defaultPhone.extension.editable);
				phone.prefix = new DIDGuestProfileStringProperty(currentPhone.getString("internationalPrefix"), "internationalPrefix",
						defaultPhone.prefix.isRequired, defaultPhone.prefix.editable);

				this.phones.put(typeName, phone);
			}
		}
	}

	
	
	/**
	 * Keys the field by the address type, so a city field of type X becomes address.X.city.
	 */
	private void setAddressClientOutput(String addressName, DIDGuestProfileStringProperty property, JSONObject data, JSONObject required) throws Exception {
		setClientOutput("address", addressName, property, data, required);
	}
	
	
	
	/**
	 * Copies a value only when the key holds a non-empty string. optString turns a missing key
	 * into an empty string, so absent keys and empty strings both leave the property as it was,
	 * and a field cannot be cleared this way.
	 */
	private static void setChangedValue(DIDGuestProfileStringProperty property, String key, JSONObject values) {
		String newValue = values.optString(key);
		
		if (!DIDUtils.isNullOrEmpty(newValue)) {
			property.setValue(newValue);
		}
	}
	
	
	
	/**
	 * Writes nothing for a property that is not editable. For an editable one, its value goes
	 * under data and its isRequired flag goes under required, both keyed by the bare property
	 * name.
	 */
	private void setClientOutput(DIDGuestProfileStringProperty property, JSONObject data, JSONObject required) throws Exception {
		if (property.isEditable()) {
			Object outputData = (property.value == JSONObject.NULL.toString() ? JSONObject.NULL : property.value);
			Object outputRequired = property.isRequired;

			// putOpt would drop a null value, so null is swapped for JSONObject.NULL; that keeps
			// the key present in data.
			data.putOpt(property.name, outputData != null ? outputData : JSONObject.NULL);
			required.put(property.name, outputRequired);
		}
	}
	
	
	
	/**
	 * Same as the three-argument form, but the key is type.name.property. The change-data
	 * constructor reads edits back under this exact key shape, so values returned from the client
	 * line up with the fields they came from.
	 */
	private void setClientOutput(String type, String name, DIDGuestProfileStringProperty property, JSONObject data, JSONObject required) throws Exception {
		if (property.isEditable()) {
			// Example: type address, name X and a property named city give address.X.city.
			String fullName = String.format("%s.%s.%s", type, name, property.name);
			Object outputData = (property.value == JSONObject.NULL.toString() ? JSONObject.NULL : property.value);
			Object outputRequired = property.isRequired;

			data.putOpt(fullName, outputData != null ? outputData : JSONObject.NULL);
			required.put(fullName, outputRequired);
		}		
	}
	
	
	
	/**
	 * Keys the field by the phone type, so a number field of type X becomes phone.X.number.
	 */
	private void setPhoneClientOutput(String phoneName, DIDGuestProfileStringProperty property, JSONObject data, JSONObject required) throws Exception {
		setClientOutput("phone", phoneName, property, data, required);		
	}

	
	
    private static void ajc$preClinit() {
        // The string signatures describe each member to any advice that inspects its join point.
        // They are not checked against the real declarations, so changing a parameter list means
        // editing the matching string as well.
        Factory factory = new Factory("DIDGuestProfile.java", DIDGuestProfile.class);
        changeDataConstructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestProfile", "org.json.JSONObject:java.lang.String:java.lang.String:org.json.JSONObject:org.json.JSONObject:org.json.JSONObject", "changeData:swid:etag:displayName:profile:config", "java.lang.Exception"), 40);
        swidConstructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestProfile", "java.lang.String:java.lang.String:org.json.JSONObject:org.json.JSONObject:org.json.JSONObject", "swid:etag:displayName:profile:config", "java.lang.Exception"), 109);
        getDefaultAddressesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultAddresses", "com.evtetec.id.android.DIDGuestProfile", "org.json.JSONObject", "sc", "java.lang.Exception", "java.util.HashMap"), 283);
        getDefaultPhonesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultPhones", "com.evtetec.id.android.DIDGuestProfile", "org.json.JSONObject", "sc", "java.lang.Exception", "java.util.HashMap"), 315);
        toStringJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toString", "com.evtetec.id.android.DIDGuestProfile", "", "", "", "java.lang.String"), 342);
        toClientJsonJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toClientJSON", "com.evtetec.id.android.DIDGuestProfile", "", "", "", "org.json.JSONObject"), 358);
        toGuestControllerJsonJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toGuestControllerJSON", "com.evtetec.id.android.DIDGuestProfile", "", "", "java.lang.Exception", "org.json.JSONObject"), 436);
    }

    /**
     * Builds {data, required}: data maps each editable field's key to its value, and required maps
     * the same key to its flag. Example: an editable city "Paris" on address type X gives
     * data["address.X.city"] = "Paris". ageBand is set in the constructor but is not listed here,
     * so it never reaches this output.
     */
    static final JSONObject toClientJSON_aroundBody10(DIDGuestProfile didGuestProfile, JoinPoint joinPoint) {
        JSONObject result = new JSONObject();
        JSONObject data = new JSONObject();
        JSONObject required = new JSONObject();
        // Any Exception is logged and swallowed. If it strikes before the last two puts, the
        // caller receives an empty object instead of an error.
        try {
            didGuestProfile.setClientOutput(didGuestProfile.firstName, data, required);
            didGuestProfile.setClientOutput(didGuestProfile.lastName, data, required);
            didGuestProfile.setClientOutput(didGuestProfile.gender, data, required);
            didGuestProfile.setClientOutput(didGuestProfile.middleName, data, required);
            didGuestProfile.setClientOutput(didGuestProfile.suffix, data, required);
            didGuestProfile.setClientOutput(didGuestProfile.prefix, data, required);
            didGuestProfile.setClientOutput(didGuestProfile.language, data, required);
            didGuestProfile.setClientOutput(didGuestProfile.pronunciation, data, required);
            didGuestProfile.setClientOutput(didGuestProfile.proposedDisplayName, data, required);
            didGuestProfile.setClientOutput(didGuestProfile.displayName, data, required);
            // The null checks guard maps that were never resolved; after a successful swid
            // construction both maps exist.
            if (didGuestProfile.addresses != null) {
                for (String key : didGuestProfile.addresses.keySet()) {
                    DIDGuestAddress client = didGuestProfile.addresses.get(key);
                    // These isEditable checks repeat the check inside setClientOutput, so the
                    // output is the same with or without them.
                    if (client.line1.isEditable()) {
                        didGuestProfile.setAddressClientOutput(key, client.line1, data, required);
                    }
                    if (client.line2.isEditable()) {
                        didGuestProfile.setAddressClientOutput(key, client.line2, data, required);
                    }
                    if (client.line3.isEditable()) {
                        didGuestProfile.setAddressClientOutput(key, client.line3, data, required);
                    }
                    if (client.city.isEditable()) {
                        didGuestProfile.setAddressClientOutput(key, client.city, data, required);
                    }
                    if (client.state.isEditable()) {
                        didGuestProfile.setAddressClientOutput(key, client.state, data, required);
                    }
                    if (client.zip.isEditable()) {
                        didGuestProfile.setAddressClientOutput(key, client.zip, data, required);
                    }
                    if (client.country.isEditable()) {
                        didGuestProfile.setAddressClientOutput(key, client.country, data, required);
                    }
                }
            }
            if (didGuestProfile.phones != null) {
                for (String key2 : didGuestProfile.phones.keySet()) {
                    DIDGuestPhone didGuestPhone = didGuestProfile.phones.get(key2);
                    String value = didGuestPhone.value;
                    if (didGuestPhone.number.isEditable()) {
                        didGuestProfile.setPhoneClientOutput(key2, didGuestPhone.number, data, required);
                    }
                    if (didGuestPhone.extension.isEditable()) {
                        didGuestProfile.setPhoneClientOutput(key2, didGuestPhone.extension, data, required);
                    }
                    if (didGuestPhone.prefix.isEditable()) {
                        didGuestProfile.setPhoneClientOutput(key2, didGuestPhone.prefix, data, required);
                    }
                }
            }
            // Both objects are put only after every field has been written, so data and required
            // always cover the same set of keys.
            result.put("data", data);
            result.put("required", required);
        } catch (Exception e) {
            DIDLogger.logException(TAG, e);
        }
        return result;
    }

    /**
     * Applies edits on top of a fully built profile. Top-level fields are keyed by the base-class
     * name constants, while addresses and phones use keys such as address.X.postalCode or
     * phone.X.internationalPrefix. Types come from DIDSiteConfigUtils rather than from the maps,
     * so listed types missing from a map are skipped, and map entries of unlisted types are never
     * updated.
     */
    static final void init$_aroundBody0(DIDGuestProfile didGuestProfile, JSONObject changeData, String swid, String etag, JSONObject displayName, JSONObject profile, JSONObject config, JoinPoint joinPoint) {
        try {
            // This text is built only for the debug log and tolerates null, but changeData must
            // not be null because the next statement dereferences it.
            String changeDataText = changeData != null ? changeData instanceof JSONObject ? JSONObjectInstrumentation.toString(changeData, 2) : changeData.toString(2) : null;
            DIDLogger.d(TAG, String.format("DIDGuestProfile CTOR Input:\n%s", changeDataText));
            // Changed values may be wrapped in a "data" object.
            if (changeData.optJSONObject("data") != null) {
                // This unwraps one level, so an object shaped like toClientJSON's result is read
                // from its data member and its required member is ignored.
                changeData = changeData.optJSONObject("data");
            }
            setChangedValue(didGuestProfile.firstName, DIDGuestProfileBase.NAME_FIRST, changeData);
            setChangedValue(didGuestProfile.lastName, DIDGuestProfileBase.NAME_LAST, changeData);
            setChangedValue(didGuestProfile.middleName, DIDGuestProfileBase.NAME_MIDDLE, changeData);
            setChangedValue(didGuestProfile.prefix, DIDGuestProfileBase.NAME_PREFIX, changeData);
            setChangedValue(didGuestProfile.suffix, DIDGuestProfileBase.NAME_SUFFIX, changeData);
            setChangedValue(didGuestProfile.pronunciation, DIDGuestProfileBase.NAME_PRONOUNCE, changeData);
            // ageBand can be edited here even though toClientJSON never offers it to the client.
            setChangedValue(didGuestProfile.ageBand, DIDGuestProfileBase.AGEBAND, changeData);
            setChangedValue(didGuestProfile.language, DIDGuestProfileBase.LANGUAGE, changeData);
            setChangedValue(didGuestProfile.gender, DIDGuestProfileBase.GENDER, changeData);
            setChangedValue(didGuestProfile.proposedDisplayName, DIDGuestProfileBase.PROPOSED_DISPLAYNAME, changeData);
            for (String addressType : DIDSiteConfigUtils.getAddressTypes()) {
                if (didGuestProfile.addresses.containsKey(addressType)) {
                    DIDGuestAddress address = didGuestProfile.addresses.get(addressType);
                    setChangedValue(address.line1, String.format("address.%s.line1", addressType), changeData);
                    setChangedValue(address.line2, String.format("address.%s.line2", addressType), changeData);
                    setChangedValue(address.line3, String.format("address.%s.line3", addressType), changeData);
                    setChangedValue(address.city, String.format("address.%s.city", addressType), changeData);
                    setChangedValue(address.state, String.format("address.%s.stateProvince", addressType), changeData);
                    setChangedValue(address.zip, String.format("address.%s.postalCode", addressType), changeData);
                    setChangedValue(address.country, String.format("address.%s.country", addressType), changeData);
                }
            }
            for (String phoneType : DIDSiteConfigUtils.getPhoneTypes()) {
                if (didGuestProfile.phones.containsKey(phoneType)) {
                    DIDGuestPhone phone = didGuestProfile.phones.get(phoneType);
                    setChangedValue(phone.number, String.format("phone.%s.number", phoneType), changeData);
                    setChangedValue(phone.prefix, String.format("phone.%s.internationalPrefix", phoneType), changeData);
                    setChangedValue(phone.extension, String.format("phone.%s.extension", phoneType), changeData);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fills every profile field from the profile JSON, taking the required and editable flags from
     * config's compliance, ageBands, band, UPDATE section. It then resolves addresses and phones
     * against that same section. The age band has to be read and its section found first, because
     * every later flag lookup depends on it.
     */
    static final void init$_aroundBody2(DIDGuestProfile didGuestProfile, String swid, String etag, JSONObject displayName, JSONObject profile, JSONObject config, JoinPoint joinPoint) {
        try {
            try {
                // A null profile fails at once. A null displayName becomes an empty object, which
                // leaves the proposed display name null and the display name an empty string.
                if (profile == null) {
                    throw new InvalidParameterException("Parameter 'profile' does not contain a valid profile");
                }
                if (displayName == null) {
                    displayName = new JSONObject();
                }
                String noProposedDisplayName = null;
                String profileText = profile != null ? profile instanceof JSONObject ? JSONObjectInstrumentation.toString(profile, 2) : profile.toString(2) : null;
                DIDLogger.i(TAG, String.format("Profile:\n%s", profileText));
                // getString already throws when the key is absent, so the check below rejects an
                // empty band.
                String ageBand = profile.getString(DIDGuestProfileBase.AGEBAND);
                if (ageBand == null || ageBand.isEmpty()) {
                    throw new InvalidObjectException("No AgeBand specified.");
                }
                // A missing or empty UPDATE section for the band fails with the same message as a
                // missing band.
                JSONObject ageBandConfig = DIDSiteConfigUtils.getJSONForPath(config, "compliance", "ageBands", ageBand, "UPDATE");
                if (ageBandConfig == null || ageBandConfig.length() <= 0) {
                    throw new InvalidObjectException("No AgeBand specified.");
                }
                // ageBand is always required, and its editable setting is the upper-cased EDITABLE
                // constant rather than a value looked up in config.
                didGuestProfile.ageBand = new DIDGuestProfileStringProperty(ageBand, DIDGuestProfileBase.AGEBAND, true, DIDGuestProfileBase.EDITABLE.toUpperCase(Locale.US));
                // Each of these name fields needs its key in the profile, since getString throws
                // when one is absent; getIsRequired and getIsEditable read the flags from the
                // age-band section.
                didGuestProfile.firstName = new DIDGuestProfileStringProperty(profile.getString(DIDGuestProfileBase.NAME_FIRST), DIDGuestProfileBase.NAME_FIRST, didGuestProfile.getIsRequired(ageBandConfig, DIDGuestProfileBase.NAME_FIRST), didGuestProfile.getIsEditable(ageBandConfig, DIDGuestProfileBase.NAME_FIRST));
                didGuestProfile.lastName = new DIDGuestProfileStringProperty(profile.getString(DIDGuestProfileBase.NAME_LAST), DIDGuestProfileBase.NAME_LAST, didGuestProfile.getIsRequired(ageBandConfig, DIDGuestProfileBase.NAME_LAST), didGuestProfile.getIsEditable(ageBandConfig, DIDGuestProfileBase.NAME_LAST));
                didGuestProfile.gender = new DIDGuestProfileStringProperty(profile.getString(DIDGuestProfileBase.GENDER), DIDGuestProfileBase.GENDER, didGuestProfile.getIsRequired(ageBandConfig, DIDGuestProfileBase.GENDER), didGuestProfile.getIsEditable(ageBandConfig, DIDGuestProfileBase.GENDER));
                didGuestProfile.middleName = new DIDGuestProfileStringProperty(profile.getString(DIDGuestProfileBase.NAME_MIDDLE), DIDGuestProfileBase.NAME_MIDDLE, didGuestProfile.getIsRequired(ageBandConfig, DIDGuestProfileBase.NAME_MIDDLE), didGuestProfile.getIsEditable(ageBandConfig, DIDGuestProfileBase.NAME_MIDDLE));
                didGuestProfile.prefix = new DIDGuestProfileStringProperty(profile.getString(DIDGuestProfileBase.NAME_PREFIX), DIDGuestProfileBase.NAME_PREFIX, didGuestProfile.getIsRequired(ageBandConfig, DIDGuestProfileBase.NAME_PREFIX), didGuestProfile.getIsEditable(ageBandConfig, DIDGuestProfileBase.NAME_PREFIX));
                didGuestProfile.suffix = new DIDGuestProfileStringProperty(profile.getString(DIDGuestProfileBase.NAME_SUFFIX), DIDGuestProfileBase.NAME_SUFFIX, didGuestProfile.getIsRequired(ageBandConfig, DIDGuestProfileBase.NAME_SUFFIX), didGuestProfile.getIsEditable(ageBandConfig, DIDGuestProfileBase.NAME_SUFFIX));
                didGuestProfile.language = new DIDGuestProfileStringProperty(profile.getString(DIDGuestProfileBase.LANGUAGE), DIDGuestProfileBase.LANGUAGE, didGuestProfile.getIsRequired(ageBandConfig, DIDGuestProfileBase.LANGUAGE), didGuestProfile.getIsEditable(ageBandConfig, DIDGuestProfileBase.LANGUAGE));
                didGuestProfile.pronunciation = new DIDGuestProfileStringProperty(profile.getString(DIDGuestProfileBase.NAME_PRONOUNCE), DIDGuestProfileBase.NAME_PRONOUNCE, didGuestProfile.getIsRequired(ageBandConfig, DIDGuestProfileBase.NAME_PRONOUNCE), didGuestProfile.getIsEditable(ageBandConfig, DIDGuestProfileBase.NAME_PRONOUNCE));
                // The proposed display name is null when the key is absent or holds JSON null, and
                // otherwise holds the key's string value; it is always required and uses EDITABLE.
                // The display name is not required and is given "NO" as its editable setting.
                didGuestProfile.proposedDisplayName = new DIDGuestProfileStringProperty(!displayName.isNull(DIDGuestProfileBase.PROPOSED_DISPLAYNAME) ? displayName.optString(DIDGuestProfileBase.PROPOSED_DISPLAYNAME) : noProposedDisplayName, DIDGuestProfileBase.PROPOSED_DISPLAYNAME, true, DIDGuestProfileBase.EDITABLE);
                didGuestProfile.displayName = new DIDGuestProfileStringProperty(displayName.optString(DIDGuestProfileBase.DISPLAYNAME), DIDGuestProfileBase.DISPLAYNAME, false, "NO");
                // The age-band section, not the whole config, is passed on here, so the default
                // lookups search for addresses.type and phones.type inside that section.
                didGuestProfile.resolveAddresses(profile, ageBandConfig);
                didGuestProfile.resolvePhones(profile, ageBandConfig);
            } catch (Exception e) {
                // The exception is logged here, then rethrown, and the outer catch passes the same
                // exception on through rethrow.
                DIDLogger.logException(TAG, e);
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the update request. profile holds only the changed name, language and gender fields,
     * plus addresses and phones arrays that appear only when at least one entry has changes.
     * displayName appears only when the proposed display name changed, and etag is always added.
     * Example: if only lastName changed, the result is {profile: {<lastName's name>: value}, etag:
     * <etag>}.
     */
    static final JSONObject toGuestControllerJSON_aroundBody12(DIDGuestProfile didGuestProfile, JoinPoint joinPoint) {
        try {
            JSONObject result = new JSONObject();
            JSONObject profileJson = new JSONObject();
            didGuestProfile.addIfChanged(didGuestProfile.prefix, profileJson);
            didGuestProfile.addIfChanged(didGuestProfile.pronunciation, profileJson);
            didGuestProfile.addIfChanged(didGuestProfile.firstName, profileJson);
            didGuestProfile.addIfChanged(didGuestProfile.middleName, profileJson);
            didGuestProfile.addIfChanged(didGuestProfile.lastName, profileJson);
            didGuestProfile.addIfChanged(didGuestProfile.suffix, profileJson);
            didGuestProfile.addIfChanged(didGuestProfile.language, profileJson);
            didGuestProfile.addIfChanged(didGuestProfile.gender, profileJson);
            boolean changedAddresses = false;
            if (didGuestProfile.addresses != null) {
                JSONArray addresses = new JSONArray();
                for (String key : didGuestProfile.addresses.keySet()) {
                    DIDGuestAddress addr = didGuestProfile.addresses.get(key);
                    // An unchanged address is left out completely, and the array is attached only
                    // when at least one address went in.
                    if (addr.hasChanges()) {
                        addresses.put(addr.getChangedJSON());
                        changedAddresses = true;
                    }
                }
                if (changedAddresses) {
                    profileJson.put("addresses", addresses);
                }
            }
            if (didGuestProfile.phones != null) {
                boolean changedPhones = false;
                JSONArray phones2 = new JSONArray();
                for (String key2 : didGuestProfile.phones.keySet()) {
                    DIDGuestPhone phone = didGuestProfile.phones.get(key2);
                    if (phone.hasChanges()) {
                        phones2.put(phone.getChangedJSON());
                        changedPhones = true;
                    }
                }
                if (changedPhones) {
                    profileJson.put("phones", phones2);
                }
            }
            JSONObject displayNameJson = null;
            // Only the proposed display name can go out; displayName and ageBand are never written
            // by this method.
            if (didGuestProfile.proposedDisplayName.hasChanged) {
                displayNameJson = new JSONObject();
                displayNameJson.put(didGuestProfile.proposedDisplayName.name, didGuestProfile.proposedDisplayName.value);
            }
            if (displayNameJson != null) {
                result.put("displayName", displayNameJson);
            }
            result.put("profile", profileJson);
            // etag is added even when nothing changed, which yields an empty profile object beside
            // it.
            result.put("etag", didGuestProfile.etag);
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads config.phones.type, an object keyed by phone type, and builds one DIDGuestPhone for
     * each key, with flags taken from that type's config. It throws if phones or phones.type is
     * missing, or if a type entry is not an object.
     */
    static final HashMap getDefaultPhones_aroundBody6(DIDGuestProfile didGuestProfile, JSONObject config, JoinPoint joinPoint) {
        try {
            HashMap defaultPhones = new HashMap();
            JSONObject phoneTypes = config.getJSONObject(PHONES).getJSONObject("type");
            Iterator<String> keys = phoneTypes.keys();
            while (keys.hasNext()) {
                String typeName = keys.next();
                JSONObject typeConfig = phoneTypes.getJSONObject(typeName);
                String typeConfigText = typeConfig != null ? typeConfig instanceof JSONObject ? JSONObjectInstrumentation.toString(typeConfig, 2) : typeConfig.toString(2) : null;
                DIDLogger.i(TAG, String.format("phone:\n%s", typeConfigText));
                DIDGuestPhone didGuestPhone = new DIDGuestPhone(typeName);
                // Each value is set to the field's own name, but resolvePhones uses only the flags
                // and replaces the value with the profile's.
                didGuestPhone.extension = new DIDGuestProfileStringProperty("extension", "extension", didGuestProfile.getIsRequired(typeConfig, "extension"), didGuestProfile.getIsEditable(typeConfig, "extension"));
                didGuestPhone.number = new DIDGuestProfileStringProperty("number", "number", didGuestProfile.getIsRequired(typeConfig, "number"), didGuestProfile.getIsEditable(typeConfig, "number"));
                didGuestPhone.prefix = new DIDGuestProfileStringProperty("internationalPrefix", "internationalPrefix", didGuestProfile.getIsRequired(typeConfig, "internationalPrefix"), didGuestProfile.getIsEditable(typeConfig, "internationalPrefix"));
                defaultPhones.put(typeName, didGuestPhone);
            }
            return defaultPhones;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads config.addresses.type, an object keyed by address type, and builds one DIDGuestAddress
     * per key with seven fields flagged from that type's config. It throws if addresses or
     * addresses.type is missing.
     */
    static final HashMap getDefaultAddresses_aroundBody4(DIDGuestProfile didGuestProfile, JSONObject config, JoinPoint joinPoint) {
        try {
            HashMap defaultAddresses = new HashMap();
            JSONObject addressTypes = config.getJSONObject(ADDRESSES).getJSONObject("type");
            Iterator<String> keys = addressTypes.keys();
            while (keys.hasNext()) {
                String typeName = keys.next();
                JSONObject typeConfig = addressTypes.getJSONObject(typeName);
                String typeConfigText = typeConfig != null ? typeConfig instanceof JSONObject ? JSONObjectInstrumentation.toString(typeConfig, 2) : typeConfig.toString(2) : null;
                DIDLogger.i(TAG, String.format("* address:\n%s", typeConfigText));
                DIDGuestAddress didGuestAddress = new DIDGuestAddress(typeName);
                // Every value starts as the string form of JSONObject.NULL, and a DEFAULT-based
                // fill-in address from resolveAddresses keeps that placeholder in all seven
                // fields.
                didGuestAddress.country = new DIDGuestProfileStringProperty(JSONObject.NULL.toString(), "country", didGuestProfile.getIsRequired(typeConfig, "country"), didGuestProfile.getIsEditable(typeConfig, "country"));
                didGuestAddress.zip = new DIDGuestProfileStringProperty(JSONObject.NULL.toString(), "postalCode", didGuestProfile.getIsRequired(typeConfig, "postalCode"), didGuestProfile.getIsEditable(typeConfig, "postalCode"));
                didGuestAddress.state = new DIDGuestProfileStringProperty(JSONObject.NULL.toString(), "stateProvince", didGuestProfile.getIsRequired(typeConfig, "stateProvince"), didGuestProfile.getIsEditable(typeConfig, "stateProvince"));
                didGuestAddress.city = new DIDGuestProfileStringProperty(JSONObject.NULL.toString(), "city", didGuestProfile.getIsRequired(typeConfig, "city"), didGuestProfile.getIsEditable(typeConfig, "city"));
                didGuestAddress.line3 = new DIDGuestProfileStringProperty(JSONObject.NULL.toString(), "line3", didGuestProfile.getIsRequired(typeConfig, "line3"), didGuestProfile.getIsEditable(typeConfig, "line3"));
                didGuestAddress.line2 = new DIDGuestProfileStringProperty(JSONObject.NULL.toString(), "line2", didGuestProfile.getIsRequired(typeConfig, "line2"), didGuestProfile.getIsEditable(typeConfig, "line2"));
                didGuestAddress.line1 = new DIDGuestProfileStringProperty(JSONObject.NULL.toString(), "line1", didGuestProfile.getIsRequired(typeConfig, "line1"), didGuestProfile.getIsEditable(typeConfig, "line1"));
                defaultAddresses.put(typeName, didGuestAddress);
            }
            return defaultAddresses;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String toString_aroundBody8(DIDGuestProfile didGuestProfile, JoinPoint joinPoint) {
        try {
            // This goes through the public toClientJSON, and therefore through the aspect, rather
            // than calling the body directly.
            JSONObject toClientJSON = didGuestProfile.toClientJSON();
            // The output is indented two spaces per level; any Exception, including one from
            // toClientJSON, makes the result N/A.
            return toClientJSON instanceof JSONObject ? JSONObjectInstrumentation.toString(toClientJSON, 2) : toClientJSON.toString(2);
        } catch (Exception e) {
            DIDLogger.logException(TAG, e);
            return "N/A";
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the cast is never checked and
        // the original object, checked or not, is thrown as it is. The RuntimeException return
        // type only lets callers write throw rethrow(...), and the method never actually returns.
        throw (T) thrown;
    }
}
