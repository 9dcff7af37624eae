/*
 * Holds a local data request: an optional callback name plus a JSON object that maps keys to
 * values, parsed from JSON text, filled in later and turned back into text. Each public member
 * builds an AspectJ join point, wraps its arguments in a numbered closure and passes it to the
 * invocation-count aspect, which runs the matching static Body method. The class initializer sets
 * the join point descriptors once, before any member runs. getDataWithKeys builds an instance
 * whose keys start out empty, setData fills in values, and formatResponse or toString emits the
 * result.
 */
package com.evtetec.id.android.localdata;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DIDInternalElement
@Instrumented
public class DIDLocalData {
   /**
    * Public name of the callback member. initBody reads the same key as a literal.
    */
   public static final String CALLBACK = "callback";

   private static final String TAG = DIDLocalData.class.getSimpleName();
   /**
    * Input member names. keys is read first, and data only when keys is missing or JSON null.
    */
   private static final String KEYS = "keys";
   private static final String DATA = "data";
   /**
    * One static descriptor per wrapped member, all set in ajc$preClinit: 0 getDataWithKeys, 1
    * constructor, 2 hasCallback, 3 getCallback, 4 setData, 5 getData, 6 hasData, 7 formatResponse.
    */
   private static JoinPoint.StaticPart joinPoint0 = null;
   private static JoinPoint.StaticPart joinPoint1 = null;
   private static JoinPoint.StaticPart joinPoint2 = null;
   private static JoinPoint.StaticPart joinPoint3 = null;
   private static JoinPoint.StaticPart joinPoint4 = null;
   private static JoinPoint.StaticPart joinPoint5 = null;
   private static JoinPoint.StaticPart joinPoint6 = null;
   private static JoinPoint.StaticPart joinPoint7 = null;

   /**
    * Stays null unless the input holds a non-null callback value.
    */
   private String callback;
   /**
    * Built by initBody with string values. setData can later replace a value with a nested JSON
    * object.
    */
   private JSONObject data;

   static {
      ajc$preClinit();
   }


   /**
    * @param jsonAsString
    *       A JSON {@link java.lang.String} to interpret with the following format:
    *       <pre>
    *       {@code
    *       {
    *          "callback": {method_name},
    *          "keys": [key_1, key_2, calculateAge, ...]
    *       }
    *       }
    *       </pre>
    * <p/>
    * The user of this library calls {@link com.evtetec.id.android.localdata.DIDLocalData#getDataWithKeys(String...)} to retrieve his or her data.
    * @throws com.evtetec.id.android.localdata.DIDLocalData.LocalDataException
    */
   @DIDInternalElement
   public DIDLocalData(String jsonAsString) throws LocalDataException {
      try {
         // The constructor itself only wraps. Parsing happens in initBody once the aspect proceeds
         // through closure 3.
         JoinPoint joinPoint = Factory.makeJP(joinPoint1, this, this, jsonAsString);
         DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
         Object[] args = {this, jsonAsString, joinPoint};
         aspect.weaveJoinPoint(new DIDLocalData$AjcClosure3(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable undeclared$) {
         // A LocalDataException from initBody leaves here unchanged, even though rethrow$ hides
         // its checked type from the compiler.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Parses in three steps: the whole text, then the callback, then keys or data. Each failure is
    * logged and turned into LocalDataException, so no instance reaches the caller.
    */
   static final void initBody(DIDLocalData localData, String jsonAsString, JoinPoint joinPoint) {
      try {
         JSONObject obj;
         try {
            obj = new JSONObject(jsonAsString);
         }
         catch (Exception e) {
            DIDLogger.logException(TAG, e);
            // LocalDataException is an inner class, so it needs an enclosing instance, and
            // localData supplies one.
            throw localData.new LocalDataException();
         }

         // isNull is true both for a missing key and for JSON null, and either case leaves
         // callback null.
         if (!obj.isNull("callback")) {
            try {
               localData.callback = obj.getString("callback");
            }
            catch (Exception e) {
               DIDLogger.logException(TAG, e);
               throw localData.new LocalDataException();
            }
         }

         try {
            localData.data = new JSONObject();
            // obj.get throws JSONException when neither member exists. For example,
            // {"callback":"cb"} alone fails with that message. A source that is neither an object
            // nor an array, such as a string, leaves data empty without error.
            Object source = !obj.isNull("keys") ? obj.get("keys") : obj.get("data");
            JSONObject jObj;
            // An object source keeps its keys and string values and maps JSON null to "". For
            // example, {"a":null,"b":"x"} becomes {"a":"","b":"x"}.
            if (source instanceof JSONObject) {
               jObj = (JSONObject) source;
               Iterator keyIterator = jObj.keys();

               while (keyIterator.hasNext()) {
                  String key = (String) keyIterator.next();
                  localData.data.put(key, jObj.isNull(key) ? "" : jObj.getString(key));
               }
            } else if (source instanceof JSONArray) {
               JSONArray jArr = (JSONArray) source;
               int count = jArr.length();

               for (int i = 0; i < count; ++i) {
                  String key = jArr.getString(i);
                  localData.data.put(key, "");
               }
            }
         }
         catch (JSONException e2) {
            DIDLogger.logException(TAG, e2);
            // Errors while reading keys or data carry the JSON message instead of the default one.
            throw localData.new LocalDataException(e2.getLocalizedMessage());
         }
      } catch (Throwable undeclared$) {
         // Passes the LocalDataException thrown above through unchanged.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Builds all eight descriptors. It runs from the static initializer, so none is null when a
    * member first runs.
    */
   private static /* synthetic */ void ajc$preClinit() {
      Factory factory = new Factory("DIDLocalData.java", DIDLocalData.class);
      joinPoint0 = factory.makeSJP("method-execution", factory.makeMethodSig("89", "getDataWithKeys", "com.evtetec.id.android.localdata.DIDLocalData", "[Ljava.lang.String;", "keys", "", "com.evtetec.id.android.localdata.DIDLocalData"), 39);
      joinPoint1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.localdata.DIDLocalData", "java.lang.String", "jsonAsString", "com.evtetec.id.android.localdata.DIDLocalData$LocalDataException"), 71);
      joinPoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasCallback", "com.evtetec.id.android.localdata.DIDLocalData", "", "", "", "boolean"), 115);
      joinPoint3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCallback", "com.evtetec.id.android.localdata.DIDLocalData", "", "", "", "java.lang.String"), 123);
      joinPoint4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setData", "com.evtetec.id.android.localdata.DIDLocalData", "java.lang.String:java.lang.String", "key:jsonAsString", "", "void"), 133);
      joinPoint5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getData", "com.evtetec.id.android.localdata.DIDLocalData", "", "", "", "org.json.JSONObject"), 157);
      joinPoint6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasData", "com.evtetec.id.android.localdata.DIDLocalData", "", "", "", "boolean"), 165);
      joinPoint7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "formatResponse", "com.evtetec.id.android.localdata.DIDLocalData", "", "", "", "java.lang.String"), 173);
   }

   @DIDInternalElement
   public static DIDLocalData getDataWithKeys(String... keys) {
      try {
         JoinPoint joinPoint = Factory.makeJP(joinPoint0, null, null, keys);
         DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
         Object[] args = {keys, joinPoint};
         return (DIDLocalData) aspect.weaveJoinPoint(new DIDLocalData$AjcClosure1(args).linkClosureAndJoinPoint(65536));
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Builds {"keys":[...]} from the varargs and parses it again through the constructor. The
    * result maps each key to "" and has no callback.
    */
   static final DIDLocalData getDataWithKeysBody(String[] keys, JoinPoint joinPoint) {
      JSONObject jObj = new JSONObject();

      try {
         // A null array leaves {} with no keys member. The constructor then fails on the missing
         // data member, and null is returned. An empty array gives an instance with empty data
         // instead.
         if (keys != null) {
            JSONArray jArr = new JSONArray();
            String[] keyList = keys;
            int count = keys.length;

            for (int i = 0; i < count; ++i) {
               String key = keyList[i];
               jArr.put(key);
            }

            jObj.put("keys", jArr);
         }
      }
      catch (JSONException e) {
      }

      DIDLocalData localData = null;

      try {
         // Serializes through the instrumented toString helper, then the constructor parses the
         // text again.
         localData = new DIDLocalData(JSONObjectInstrumentation.toString(jObj));
      }
      catch (LocalDataException e) {
      }

      // Null whenever construction failed, so callers must check for it.
      return localData;
   }

   @DIDInternalElement
   public boolean hasCallback() {
      try {
         JoinPoint joinPoint = Factory.makeJP(joinPoint2, this, this);
         DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
         Object[] args = {this, joinPoint};
         return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDLocalData$AjcClosure5(args).linkClosureAndJoinPoint(69648)));
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   static final boolean hasCallbackBody(DIDLocalData localData, JoinPoint joinPoint) {
      // An empty callback counts as absent, so "" gives false.
      return !DIDUtils.isNullOrEmpty(localData.callback);
   }

   @DIDInternalElement
   public String getCallback() {
      try {
         JoinPoint joinPoint = Factory.makeJP(joinPoint3, this, this);
         DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
         Object[] args = {this, joinPoint};
         return (String) aspect.weaveJoinPoint(new DIDLocalData$AjcClosure7(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   static final String getCallbackBody(DIDLocalData localData, JoinPoint joinPoint) {
      // May be null when the input had no callback.
      return localData.callback;
   }

   @DIDInternalElement
   public void setData(String key, String jsonAsString) {
      try {
         JoinPoint joinPoint = Factory.makeJP(joinPoint4, this, this, key, jsonAsString);
         DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
         Object[] args = {this, key, jsonAsString, joinPoint};
         aspect.weaveJoinPoint(new DIDLocalData$AjcClosure9(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   static final void setDataBody(DIDLocalData localData, String key, String jsonAsString, JoinPoint joinPoint) {
      // Null or empty values are ignored, and any existing entry for the key is left as it was.
      if (!DIDUtils.isNullOrEmpty(jsonAsString)) {
         try {
            // Text that parses as a JSON object is stored nested, so {"x":1} becomes an object.
            // Anything else, such as 42 or a JSON array, is stored as the raw string.
            JSONObject jsonObject = new JSONObject(jsonAsString);
            localData.data.put(key, jsonObject);
         }
         catch (JSONException e) {
            // Not a JSON object, so store the raw string
            try {
               localData.data.put(key, jsonAsString);
            }
            catch (JSONException e1) {
               // Only a failure of the fallback put is logged, and the value is then dropped.
               DIDLogger.logException(TAG, e1);
            }
         }
      }

   }

   @DIDInternalElement
   public JSONObject getData() {
      try {
         JoinPoint joinPoint = Factory.makeJP(joinPoint5, this, this);
         DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
         Object[] args = {this, joinPoint};
         return (JSONObject) aspect.weaveJoinPoint(new DIDLocalData$AjcClosure11(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   static final JSONObject getDataBody(DIDLocalData localData, JoinPoint joinPoint) {
      // Returns the live object, so changes the caller makes show up in later formatResponse
      // output.
      return localData.data;
   }

   @DIDInternalElement
   public boolean hasData() {
      try {
         JoinPoint joinPoint = Factory.makeJP(joinPoint6, this, this);
         DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
         Object[] args = {this, joinPoint};
         return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDLocalData$AjcClosure13(args).linkClosureAndJoinPoint(69648)));
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   static final boolean hasDataBody(DIDLocalData localData, JoinPoint joinPoint) {
      // An instance built from an empty key list has data of length 0, so this returns false.
      return localData.data != null && localData.data.length() > 0;
   }

   @DIDInternalElement
   public String formatResponse() {
      try {
         JoinPoint joinPoint = Factory.makeJP(joinPoint7, this, this);
         DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
         Object[] args = {this, joinPoint};
         return (String) aspect.weaveJoinPoint(new DIDLocalData$AjcClosure15(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   static final String formatResponseBody(DIDLocalData localData, JoinPoint joinPoint) {
      // Calls the public hasData, so the aspect sees that call as well. Returns null rather than
      // "{}" when there are no entries.
      return localData.hasData() ? JSONObjectInstrumentation.toString(localData.data) : null;
   }

   @Override
   public String toString() {
      // Gives the same result as formatResponse, including null when hasData is false.
      return this.formatResponse();
   }

   /**
    * Lets checked throwables leave the wrapper methods unchanged. The return type only allows the
    * throw rethrow$(...) form.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * <h3>Thrown when a DIDLocalData object is instantiated incorrectly. The default message is:</h3>
    * <p/>
    * <blockquote>
    * <pre>
    * Invalid DIDLocalData object
    * </pre>
    * </blockquote>
    */
   @DIDInternalElement
   public class LocalDataException extends Exception {
      private static final String DEFAULT_MESSAGE = "Invalid DIDLocalData object";
      /**
       * Descriptors for the two constructors, set by this class's own static initializer.
       */
      private static JoinPoint.StaticPart joinPoint0 = null;
      private static JoinPoint.StaticPart joinPoint1 = null;
      private static final long serialVersionUID = 1L;

      static {
         ajc$preClinit();
      }

      @DIDInternalElement
      public LocalDataException() throws Throwable {
         // The message is fixed before the aspect runs. The matching initBody is empty, so the
         // aspect call adds no state.
         super(DEFAULT_MESSAGE);
         // DIDLocalData.this is the enclosing instance, passed as the implicit first constructor
         // argument that the signature below records as this$0.
         JoinPoint joinPoint = Factory.makeJP(joinPoint0, this, this, DIDLocalData.this);
         DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
         Object[] args = {this, DIDLocalData.this, joinPoint};
         aspect.weaveJoinPoint(new DIDLocalData$LocalDataException$AjcClosure1(args).linkClosureAndJoinPoint(69648));
      }

      @DIDInternalElement
      public LocalDataException(String message) throws Throwable {
         // The caller's message replaces the default. initBody passes it in, for example, the JSON
         // error text.
         super(message);
         JoinPoint joinPoint = Factory.makeJP(joinPoint1, this, this, DIDLocalData.this, message);
         DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
         Object[] args = {this, DIDLocalData.this, message, joinPoint};
         aspect.weaveJoinPoint(new DIDLocalData$LocalDataException$AjcClosure3(args).linkClosureAndJoinPoint(69648));
      }

      private static /* synthetic */ void ajc$preClinit() {
         Factory factory = new Factory("DIDLocalData.java", LocalDataException.class);
         // Signatures of both constructors, each listing the enclosing DIDLocalData as its first
         // parameter.
         joinPoint0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.localdata.DIDLocalData$LocalDataException", "com.evtetec.id.android.localdata.DIDLocalData", "this$0", ""), 187);
         joinPoint1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.localdata.DIDLocalData$LocalDataException", "com.evtetec.id.android.localdata.DIDLocalData:java.lang.String", "this$0:message", ""), 192);
      }

      /**
       * Empty, because both constructors do their work in the super call. Closures 1 and 3 only
       * give the aspect something to proceed into.
       */
      static final void initBody(LocalDataException exception, DIDLocalData localData, JoinPoint joinPoint) {
      }

      static final void initBody(LocalDataException exception, DIDLocalData localData, String message, JoinPoint joinPoint) {
      }
   }
}
