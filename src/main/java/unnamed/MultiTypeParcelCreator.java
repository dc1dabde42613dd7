/*
 * Rebuilds objects from Parcels written in a field-tagged format, for thirty parcelable types,
 * choosing the type by the index fixed at construction. createFromParcel and newArray switch on
 * that same index, so the two switches must stay in step. Each reader asks ParcelReader for the
 * position where the object's fields end, then loops reading one int header per field. It
 * dispatches on the header's low 16 bits, and once the position reaches the end it calls
 * ensureAtEnd with that bound and passes the gathered values to the type's constructor. DataHolder
 * and GoogleSignInOptions get extra work after the loop.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.common.internal.zzak;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// One creator shared by several parcelable types; the type index picks which one is read.
public final class MultiTypeParcelCreator implements Parcelable.Creator {
   /**
    * Read by both createFromParcel and newArray. Values 0 through 28 each pick one named type, and
    * any other value, negative ones included, falls through to the zzba branch in both methods.
    */
   public final int type;

   /**
    * The index is stored without a range check, so an out-of-range value is accepted here and only
    * shows up later as zzba objects and arrays.
    */
   public MultiTypeParcelCreator(int type) {
      this.type = type;
   }

   /**
    * The parcel must be positioned at the start of an object header. Fields may come in any order,
    * because each iteration dispatches on the id it just read. An absent field keeps its default,
    * a repeated id overwrites the earlier value so the last one wins, and an id the branch does
    * not list goes to skipUnknownField.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch(this.type) {
      case 0: {
         String id = null;
         String idToken = null;
         String email = null;
         String displayName = null;
         Uri photoUrl = null;
         String serverAuthCode = null;
         String obfuscatedIdentifier = null;
         String givenName = null;
         List grantedScopes = null;
         // end is an absolute data position, not a length, and the loop compares dataPosition
         // against it after every field. It is computed before the declarations below it, but none
         // of them read the parcel, so that order has no effect.
         int end = ParcelReader.validateObjectHeader(parcel);
         String familyName = null;
         int versionCode = 0;
         long expirationTime = 0L;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits as the field id. A header whose low half
            // is 8 selects case 8 whatever its upper half holds, while the full header is still
            // passed to each read call.
            switch((char)header) {
            case 1:
               versionCode = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               id = ParcelReader.createString(parcel, header);
               break;
            case 3:
               idToken = ParcelReader.createString(parcel, header);
               break;
            case 4:
               email = ParcelReader.createString(parcel, header);
               break;
            case 5:
               displayName = ParcelReader.createString(parcel, header);
               break;
            case 6:
               photoUrl = (Uri)ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
               break;
            case 7:
               serverAuthCode = ParcelReader.createString(parcel, header);
               break;
            case 8:
               expirationTime = ParcelReader.readLong(parcel, header);
               break;
            case 9:
               obfuscatedIdentifier = ParcelReader.createString(parcel, header);
               break;
            case 10:
               grantedScopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
               break;
            case 11:
               givenName = ParcelReader.createString(parcel, header);
               break;
            case 12:
               familyName = ParcelReader.createString(parcel, header);
               break;
            default:
               // Unlisted ids, including 0 and anything above 12, are passed to skipUnknownField
               // so the loop can move on to the next header.
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         // Runs with the same end bound once the loop has left the position at or past it, before
         // any object is built.
         ParcelReader.ensureAtEnd(parcel, end);
         return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, givenName, familyName);
      }
      case 1: {
         ArrayList features = null;
         String callingPackage = null;
         String featureRequestSessionId = null;
         int end = ParcelReader.validateObjectHeader(parcel);
         boolean isUrgent = false;

         // The outer loop body ends in a return, so it runs exactly once; only the inner loop
         // repeats.
         while(true) {
            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char)header;
               // The nested tests are a chain over ids 1 to 4: 1 reads features, 2 isUrgent, 3 the
               // session id, 4 the calling package, and anything else is skipped.
               if(fieldId != 1) {
                  if(fieldId != 2) {
                     if(fieldId != 3) {
                        if(fieldId != 4) {
                           ParcelReader.skipUnknownField(parcel, header);
                        } else {
                           callingPackage = ParcelReader.createString(parcel, header);
                        }
                     } else {
                        featureRequestSessionId = ParcelReader.createString(parcel, header);
                     }
                  } else {
                     isUrgent = ParcelReader.readBoolean(parcel, header);
                  }
               } else {
                  features = ParcelReader.createTypedList(parcel, header, Feature.CREATOR);
               }
            }

            ParcelReader.ensureAtEnd(parcel, end);
            // isUrgent is false and the list and strings are null when their fields are missing.
            return new ApiFeatureRequest(features, isUrgent, featureRequestSessionId, callingPackage);
         }
      }
      case 2: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int sessionId = 0;
         boolean shouldUnregisterListener = false;

         // Only ids 1 and 2 are read: 1 is the int session id and 2 the boolean. With neither
         // present the response is built from 0 and false.
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  ParcelReader.skipUnknownField(parcel, header);
               } else {
                  shouldUnregisterListener = ParcelReader.readBoolean(parcel, header);
               }
            } else {
               sessionId = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new ModuleInstallResponse(sessionId, shouldUnregisterListener);
      }
      case 3: {
         int end = ParcelReader.validateObjectHeader(parcel);
         ArrayList entries = null;
         int versionCode = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  ParcelReader.skipUnknownField(parcel, header);
               } else {
                  // Entries are read as a typed list with zac.CREATOR, which is the same kind of
                  // object that type index 5 produces.
                  entries = ParcelReader.createTypedList(parcel, header, zac.CREATOR);
               }
            } else {
               versionCode = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new StringToIntConverter(versionCode, entries);
      }
      case 4: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // These two are Long objects rather than long, so a missing field 3 or 4 leaves null. A
         // caller can then tell "not sent" from a sent value of zero, unlike the int fields that
         // default to 0.
         Long bytesDownloaded = null;
         Long totalBytesToDownload = null;
         int sessionId = 0;
         int installState = 0;
         int errorCode = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  if(fieldId != 3) {
                     if(fieldId != 4) {
                        if(fieldId != 5) {
                           ParcelReader.skipUnknownField(parcel, header);
                        } else {
                           errorCode = ParcelReader.readInt(parcel, header);
                        }
                     } else {
                        totalBytesToDownload = ParcelReader.readLongObject(parcel, header);
                     }
                  } else {
                     bytesDownloaded = ParcelReader.readLongObject(parcel, header);
                  }
               } else {
                  installState = ParcelReader.readInt(parcel, header);
               }
            } else {
               sessionId = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // The arguments are the session id (1), install state (2), the two Long counters (3 and
         // 4) and the error code (5). Note that the two Longs come before the error code even
         // though they are declared in a different order above.
         return new ModuleInstallStatusUpdate(sessionId, installState, bytesDownloaded, totalBytesToDownload, errorCode);
      }
      case 5: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int versionCode = 0;
         int intValue = 0;
         String stringValue = null;

         // Field 2 is the string and field 3 the int, but the zac constructor takes the int before
         // the string, so the order of the arguments differs from the order of the ids.
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  if(fieldId != 3) {
                     ParcelReader.skipUnknownField(parcel, header);
                  } else {
                     intValue = ParcelReader.readInt(parcel, header);
                  }
               } else {
                  stringValue = ParcelReader.createString(parcel, header);
               }
            } else {
               versionCode = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new zac(versionCode, intValue, stringValue);
      }
      case 6: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int versionCode = 0;
         ArrayList scopes = null;
         Account account = null;
         String serverClientId = null;
         String hostedDomain = null;
         ArrayList extensions = null;
         String logSessionId = null;
         boolean idTokenRequested = false;
         boolean serverAuthCodeRequested = false;
         boolean forceCodeForRefreshToken = false;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            // Field id 1, the version code, is handled in the default branch below, not as a case
            // label, so the switch lists only 2 through 10.
            switch(fieldId) {
            case 2:
               scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
               break;
            case 3:
               account = (Account)ParcelReader.createParcelable(parcel, header, Account.CREATOR);
               break;
            case 4:
               idTokenRequested = ParcelReader.readBoolean(parcel, header);
               break;
            case 5:
               serverAuthCodeRequested = ParcelReader.readBoolean(parcel, header);
               break;
            case 6:
               forceCodeForRefreshToken = ParcelReader.readBoolean(parcel, header);
               break;
            case 7:
               serverClientId = ParcelReader.createString(parcel, header);
               break;
            case 8:
               hostedDomain = ParcelReader.createString(parcel, header);
               break;
            case 9:
               extensions = ParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
               break;
            case 10:
               logSessionId = ParcelReader.createString(parcel, header);
               break;
            default:
               if(fieldId != 1) {
                  ParcelReader.skipUnknownField(parcel, header);
               } else {
                  versionCode = ParcelReader.readInt(parcel, header);
               }
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         Parcelable.Creator optionsCreator = GoogleSignInOptions.CREATOR;
         // The map is keyed by each extension's f value. If two extensions share a key, the later
         // one in the list replaces the earlier. Without field 9 the map stays empty rather than
         // null, so the constructor always receives a map.
         HashMap extensionMap = new HashMap();
         if(extensions != null) {
            int size = extensions.size();

            for(int index = 0; index < size; ++index) {
               GoogleSignInOptionsExtensionParcelable extension = (GoogleSignInOptionsExtensionParcelable)extensions.get(index);
               // HashMap.put overwrites on a duplicate key, so only the last extension for a given
               // key survives.
               extensionMap.put(extension.f, extension);
            }
         }

         // The raw extensions list is not passed on; only the map built above reaches the
         // constructor.
         return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensionMap, logSessionId);
      }
      case 7: {
         int end = ParcelReader.validateObjectHeader(parcel);
         String[] columns = null;
         CursorWindow[] windows = null;
         Bundle metadata = null;
         int statusCode = 0;
         int versionCode = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  if(fieldId != 3) {
                     // Besides ids 1 to 4, this type reads its version code from field 1000. Every
                     // other id is skipped.
                     if(fieldId == 4) {
                        metadata = ParcelReader.createBundle(parcel, header);
                     } else if(fieldId != 1000) {
                        ParcelReader.skipUnknownField(parcel, header);
                     } else {
                        versionCode = ParcelReader.readInt(parcel, header);
                     }
                  } else {
                     statusCode = ParcelReader.readInt(parcel, header);
                  }
               } else {
                  windows = (CursorWindow[])ParcelReader.createTypedArray(parcel, header, CursorWindow.CREATOR);
               }
            } else {
               // Field 1 is read by hand. readSize gives the byte length of the field's payload,
               // and a size of 0 leaves columns null without reading anything.
               int size = ParcelReader.readSize(parcel, header);
               int start = parcel.dataPosition();
               if(size == 0) {
                  columns = null;
               } else {
                  columns = parcel.createStringArray();
                  // Jumping to start + size puts the next header exactly at the field boundary,
                  // however many bytes createStringArray consumed. For example, a start of 100 and
                  // a size of 40 make the next readInt happen at 140.
                  parcel.setDataPosition(start + size);
               }
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // The fields are assigned after construction, so they exist only on holders built by this
         // reader.
         DataHolder holder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
         // Index the columns by name and record the first row of each window
         holder.g = new Bundle();

         // Each entry of holder.f is put into holder.g with its array index as the value. If two
         // entries have the same string, Bundle.putInt keeps the later index.
         for(int column = 0; column < holder.f.length; ++column) {
            holder.g.putInt(holder.f[column], column);
         }

         // The array has one slot per element of holder.h, and each slot is filled by the loop
         // below in index order.
         holder.k = new int[holder.h.length];
         int rowOffset = 0;

         for(int windowIndex = 0; windowIndex < holder.h.length; ++windowIndex) {
            holder.k[windowIndex] = rowOffset;
            // overlap is how far the running total has already passed this element's start
            // position. Subtracting it keeps rows that begin before the running total from being
            // counted twice.
            int overlap = rowOffset - holder.h[windowIndex].getStartPosition();
            // Example: two elements starting at 0 with 50 rows and at 40 with 30 rows. The first
            // gives k[0] = 0, overlap = 0 and rowOffset = 50. The second gives k[1] = 50, overlap
            // = 50 - 40 = 10, and rowOffset = 50 + 30 - 10 = 70. If the second started at 50
            // instead, overlap would be 0 and the total 80.
            rowOffset += holder.h[windowIndex].getNumRows() - overlap;
         }

         return holder;
      }
      case 8: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int versionCode = 0;
         Uri url = null;
         int width = 0;
         int height = 0;

         // Ids 1 to 4 carry the version code, the Uri, the width and the height. A missing width
         // or height stays 0.
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  if(fieldId != 3) {
                     if(fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                     } else {
                        height = ParcelReader.readInt(parcel, header);
                     }
                  } else {
                     width = ParcelReader.readInt(parcel, header);
                  }
               } else {
                  url = (Uri)ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
               }
            } else {
               versionCode = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new WebImage(versionCode, url, width, height);
      }
      case 9: {
         int end = ParcelReader.validateObjectHeader(parcel);
         String token = null;
         ArrayList values = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  ParcelReader.skipUnknownField(parcel, header);
               } else {
                  token = ParcelReader.createString(parcel, header);
               }
            } else {
               // Field 1 is a list of strings and field 2 a single string. The zag constructor
               // takes the list first, which matches the id order.
               values = ParcelReader.createStringList(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new zag(values, token);
      }
      case 10: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int versionCode = 0;
         zat request = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  ParcelReader.skipUnknownField(parcel, header);
               } else {
                  // The nested object is decoded with zat.CREATOR, the same kind of object that
                  // type index 17 produces.
                  request = (zat)ParcelReader.createParcelable(parcel, header, zat.CREATOR);
               }
            } else {
               versionCode = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new zai(versionCode, request);
      }
      case 11: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int versionCode = 0;
         String key = null;
         FastJsonResponse$Field field = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  if(fieldId != 3) {
                     ParcelReader.skipUnknownField(parcel, header);
                  } else {
                     // The nested field object is read with its own CREATOR, so its format is
                     // handled wherever FastJsonResponse$Field defines it and not in this class.
                     field = (FastJsonResponse$Field)ParcelReader.createParcelable(parcel, header, FastJsonResponse$Field.CREATOR);
                  }
               } else {
                  key = ParcelReader.createString(parcel, header);
               }
            } else {
               versionCode = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new zam(versionCode, key, field);
      }
      case 12: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int versionCode = 0;
         zav response = null;
         ConnectionResult connectionResult = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  if(fieldId != 3) {
                     ParcelReader.skipUnknownField(parcel, header);
                  } else {
                     response = (zav)ParcelReader.createParcelable(parcel, header, zav.CREATOR);
                  }
               } else {
                  // Field 2 is the ConnectionResult and field 3 the zav, and the constructor takes
                  // them in that same order after the version code. Either one stays null if it is
                  // absent.
                  connectionResult = (ConnectionResult)ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
               }
            } else {
               versionCode = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new zak(versionCode, connectionResult, response);
      }
      case 13: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int connectionResultStatusCode = 0;
         long startTimeMillis = 0L;
         long endTimeMillis = 0L;
         String callingModuleId = null;
         String callingEntryPoint = null;
         int resultStatusCode = 0;
         int methodKey = 0;
         int serviceId = 0;
         // latencyMillis defaults to -1, not 0, so when field 9 is missing the object receives -1
         // while every other numeric field gets 0.
         int latencyMillis = -1;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               methodKey = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               resultStatusCode = ParcelReader.readInt(parcel, header);
               break;
            case 3:
               connectionResultStatusCode = ParcelReader.readInt(parcel, header);
               break;
            case 4:
               startTimeMillis = ParcelReader.readLong(parcel, header);
               break;
            case 5:
               endTimeMillis = ParcelReader.readLong(parcel, header);
               break;
            case 6:
               callingModuleId = ParcelReader.createString(parcel, header);
               break;
            case 7:
               callingEntryPoint = ParcelReader.createString(parcel, header);
               break;
            case 8:
               serviceId = ParcelReader.readInt(parcel, header);
               break;
            case 9:
               latencyMillis = ParcelReader.readInt(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // The argument order matches ids 1 through 9 one for one.
         return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
      }
      case 14: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int versionCode = 0;
         ArrayList entries = null;
         String rootClassName = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  if(fieldId != 3) {
                     ParcelReader.skipUnknownField(parcel, header);
                  } else {
                     rootClassName = ParcelReader.createString(parcel, header);
                  }
               } else {
                  // Field 2 is a list of zal objects, the type produced by index 15, and field 3
                  // is the class-name string. The zan constructor takes the string before the
                  // list.
                  entries = ParcelReader.createTypedList(parcel, header, zal.CREATOR);
               }
            } else {
               versionCode = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new zan(versionCode, rootClassName, entries);
      }
      case 15: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int versionCode = 0;
         String className = null;
         ArrayList fields = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  if(fieldId != 3) {
                     ParcelReader.skipUnknownField(parcel, header);
                  } else {
                     // Each element is decoded with zam.CREATOR, which is the same kind of object
                     // that type index 11 produces.
                     fields = ParcelReader.createTypedList(parcel, header, zam.CREATOR);
                  }
               } else {
                  className = ParcelReader.createString(parcel, header);
               }
            } else {
               versionCode = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new zal(versionCode, className, fields);
      }
      case 16: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int versionCode = 0;
         zan fieldMappings = null;
         Parcel data = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  if(fieldId != 3) {
                     ParcelReader.skipUnknownField(parcel, header);
                  } else {
                     fieldMappings = (zan)ParcelReader.createParcelable(parcel, header, zan.CREATOR);
                  }
               } else {
                  // Field 2 is not decoded here; its raw bytes are kept for the response to
                  // interpret.
                  int size = ParcelReader.readSize(parcel, header);
                  int start = parcel.dataPosition();
                  if(size == 0) {
                     data = null;
                  } else {
                     // Parcel.obtain returns a separate Parcel. appendFrom copies size bytes
                     // starting at start into it, and the copy is handed to SafeParcelResponse
                     // rather than released here.
                     Parcel copy = Parcel.obtain();
                     copy.appendFrom(parcel, start, size);
                     // As with the string array above, the source position is moved to the end of
                     // the field explicitly, because appendFrom works on the copy and does not
                     // advance this parcel past the payload.
                     parcel.setDataPosition(start + size);
                     data = copy;
                  }
               }
            } else {
               versionCode = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // data stays null when field 2 is missing or has zero length, and fieldMappings stays
         // null without field 3.
         return new SafeParcelResponse(versionCode, data, fieldMappings);
      }
      case 17: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int versionCode = 0;
         int sessionId = 0;
         Account account = null;
         GoogleSignInAccount signInAccount = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if(fieldId != 1) {
               if(fieldId != 2) {
                  if(fieldId != 3) {
                     if(fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                     } else {
                        // The nested account is read with GoogleSignInAccount.CREATOR, so it goes
                        // through the same kind of reader as type index 0.
                        signInAccount = (GoogleSignInAccount)ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                     }
                  } else {
                     sessionId = ParcelReader.readInt(parcel, header);
                  }
               } else {
                  account = (Account)ParcelReader.createParcelable(parcel, header, Account.CREATOR);
               }
            } else {
               versionCode = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // The constructor takes the session id (field 3) before the account from field 4, after
         // the Account from field 2.
         return new zat(versionCode, account, sessionId, signInAccount);
      }
      case 18: {
         int end = ParcelReader.validateObjectHeader(parcel);
         boolean saveDefaultAccount = false;
         boolean fromCrossClientAuth = false;
         IBinder accountAccessor = null;
         ConnectionResult connectionResult = null;
         int versionCode = 0;
         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
               case 1:
                  versionCode = ParcelReader.readInt(parcel, header);
                  break;
               case 2:
                  // Field 2 is kept as a raw IBinder, read through ParcelReader rather than
                  // through a CREATOR like the other object fields.
                  accountAccessor = ParcelReader.readIBinder(parcel, header);
                  break;
               case 3:
                  connectionResult = (ConnectionResult)ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                  break;
               case 4:
                  saveDefaultAccount = ParcelReader.readBoolean(parcel, header);
                  break;
               case 5:
                  fromCrossClientAuth = ParcelReader.readBoolean(parcel, header);
                  break;
               default:
                  ParcelReader.skipUnknownField(parcel, header);
                  break;
            }
         }
         ParcelReader.ensureAtEnd(parcel, end);
         // The booleans default to false and the binder and result to null when their fields are
         // absent.
         return new zav(versionCode, accountAccessor, connectionResult, saveDefaultAccount, fromCrossClientAuth);
      }
      case 19: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int versionCode = 0;
         int buttonSize = 0;
         int colorScheme = 0;
         Scope[] scopes = null;
         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
               case 1:
                  versionCode = ParcelReader.readInt(parcel, header);
                  break;
               case 2:
                  buttonSize = ParcelReader.readInt(parcel, header);
                  break;
               case 3:
                  colorScheme = ParcelReader.readInt(parcel, header);
                  break;
               case 4:
                  // The scopes arrive as a typed array rather than a list, read with
                  // Scope.CREATOR, which matches type index 22.
                  scopes = (Scope[])ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                  break;
               default:
                  ParcelReader.skipUnknownField(parcel, header);
                  break;
            }
         }
         ParcelReader.ensureAtEnd(parcel, end);
         return new zax(versionCode, buttonSize, colorScheme, scopes);
      }
      case 20: {
         int end = ParcelReader.validateObjectHeader(parcel);
         float beginPowerPercentage = 0.0f;
         int versionCode = 0;
         ArrayList callingPackages = null;
         String eventKey = null;
         int wakeLockType = 0;
         long timeMillis = 0L;
         long timeout = 0L;
         boolean flag = false;
         long elapsedRealtime = 0L;
         String hostPackage = null;
         int deviceState = 0;
         int eventType = 0;
         String wakeLockName = null;
         String secondaryWakeLockName = null;
         String codePackage = null;
         // The ids are not continuous: 3, 7 and 9 are not listed, so if they appear they are
         // skipped along with any other unknown id.
         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
               case 1:
                  versionCode = ParcelReader.readInt(parcel, header);
                  break;
               case 2:
                  timeMillis = ParcelReader.readLong(parcel, header);
                  break;
               case 4:
                  wakeLockName = ParcelReader.createString(parcel, header);
                  break;
               case 5:
                  wakeLockType = ParcelReader.readInt(parcel, header);
                  break;
               case 6:
                  callingPackages = ParcelReader.createStringList(parcel, header);
                  break;
               case 8:
                  elapsedRealtime = ParcelReader.readLong(parcel, header);
                  break;
               case 10:
                  secondaryWakeLockName = ParcelReader.createString(parcel, header);
                  break;
               case 11:
                  eventType = ParcelReader.readInt(parcel, header);
                  break;
               case 12:
                  eventKey = ParcelReader.createString(parcel, header);
                  break;
               case 13:
                  hostPackage = ParcelReader.createString(parcel, header);
                  break;
               case 14:
                  deviceState = ParcelReader.readInt(parcel, header);
                  break;
               case 15:
                  beginPowerPercentage = ParcelReader.readFloat(parcel, header);
                  break;
               case 16:
                  timeout = ParcelReader.readLong(parcel, header);
                  break;
               case 17:
                  codePackage = ParcelReader.createString(parcel, header);
                  break;
               case 18:
                  flag = ParcelReader.readBoolean(parcel, header);
                  break;
               default:
                  ParcelReader.skipUnknownField(parcel, header);
                  break;
            }
         }
         ParcelReader.ensureAtEnd(parcel, end);
         // Constructor order differs widely from id order. For example, eventType from field 11 is
         // the third argument, and elapsedRealtime from field 8 comes after eventKey from field
         // 12. Check the constructor before reordering anything here.
         return new WakeLockEvent(versionCode, timeMillis, eventType, wakeLockName, wakeLockType, callingPackages, eventKey, elapsedRealtime, deviceState, secondaryWakeLockName, hostPackage, beginPowerPercentage, timeout, codePackage, flag);
      }
      case 21: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int versionCode = 0;
         String source = null;
         String tag = null;
         String placeId = null;
         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
               case 1:
                  versionCode = ParcelReader.readInt(parcel, header);
                  break;
               case 2:
                  placeId = ParcelReader.createString(parcel, header);
                  break;
               case 3:
                  tag = ParcelReader.createString(parcel, header);
                  break;
               case 4:
                  source = ParcelReader.createString(parcel, header);
                  break;
               default:
                  ParcelReader.skipUnknownField(parcel, header);
                  break;
            }
         }
         ParcelReader.ensureAtEnd(parcel, end);
         // The constructor takes placeId (field 2), tag (3) and source (4) in id order, although
         // they are declared in reverse order above.
         return new PlaceReport(versionCode, placeId, tag, source);
      }
      case 22: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int versionCode = 0;
         String scopeUri = null;
         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
               case 1:
                  versionCode = ParcelReader.readInt(parcel, header);
                  break;
               case 2:
                  scopeUri = ParcelReader.createString(parcel, header);
                  break;
               default:
                  ParcelReader.skipUnknownField(parcel, header);
                  break;
            }
         }
         ParcelReader.ensureAtEnd(parcel, end);
         // Field 2 is the only payload, a string, and it stays null if absent.
         return new Scope(versionCode, scopeUri);
      }
      case 23: {
         int end = ParcelReader.validateObjectHeader(parcel);
         Status status = null;
         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
               case 1:
                  status = (Status)ParcelReader.createParcelable(parcel, header, Status.CREATOR);
                  break;
               default:
                  ParcelReader.skipUnknownField(parcel, header);
                  break;
            }
         }
         ParcelReader.ensureAtEnd(parcel, end);
         // This type has no version field; field 1 holds a whole Status, read with the same
         // CREATOR that type index 27 uses.
         return new zzaa(status);
      }
      case 24: {
         int end = ParcelReader.validateObjectHeader(parcel);
         boolean methodInvocationTelemetryEnabled = false;
         boolean methodTimingTelemetryEnabled = false;
         int maxMethodInvocationsInBatch = 0;
         int batchPeriodMillis = 0;
         int version = 0;
         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
               case 1:
                  version = ParcelReader.readInt(parcel, header);
                  break;
               case 2:
                  methodInvocationTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
                  break;
               case 3:
                  methodTimingTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
                  break;
               case 4:
                  batchPeriodMillis = ParcelReader.readInt(parcel, header);
                  break;
               case 5:
                  maxMethodInvocationsInBatch = ParcelReader.readInt(parcel, header);
                  break;
               default:
                  ParcelReader.skipUnknownField(parcel, header);
                  break;
            }
         }
         ParcelReader.ensureAtEnd(parcel, end);
         // Field 4, the batch period, is passed before field 5, the batch size, matching the id
         // order.
         return new RootTelemetryConfiguration(version, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, batchPeriodMillis, maxMethodInvocationsInBatch);
      }
      case 25: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int value = 0;
         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
               case 1:
                  value = ParcelReader.readInt(parcel, header);
                  break;
               default:
                  ParcelReader.skipUnknownField(parcel, header);
                  break;
            }
         }
         ParcelReader.ensureAtEnd(parcel, end);
         // Only field 1 is read. An empty object produces a zzak holding 0.
         return new zzak(value);
      }
      case 26: {
         int end = ParcelReader.validateObjectHeader(parcel);
         String contextAttributionTag = null;
         ArrayList geofences = null;
         // Unlike the other string fields in this method, tag starts non-null, so a request
         // without field 3 gets this initial value rather than null.
         String tag = "";
         int initialTrigger = 0;
         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
               case 1:
                  // Field 1 holds the list of zzbe objects. It stays null if absent, and the
                  // constructor takes it first.
                  geofences = ParcelReader.createTypedList(parcel, header, zzbe.CREATOR);
                  break;
               case 2:
                  initialTrigger = ParcelReader.readInt(parcel, header);
                  break;
               case 3:
                  tag = ParcelReader.createString(parcel, header);
                  break;
               case 4:
                  contextAttributionTag = ParcelReader.createString(parcel, header);
                  break;
               default:
                  ParcelReader.skipUnknownField(parcel, header);
                  break;
            }
         }
         ParcelReader.ensureAtEnd(parcel, end);
         return new GeofencingRequest(geofences, initialTrigger, tag, contextAttributionTag);
      }
      case 27: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int statusCode = 0;
         String statusMessage = null;
         PendingIntent pendingIntent = null;
         ConnectionResult connectionResult = null;
         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
               case 1:
                  statusCode = ParcelReader.readInt(parcel, header);
                  break;
               case 2:
                  statusMessage = ParcelReader.createString(parcel, header);
                  break;
               case 3:
                  pendingIntent = (PendingIntent)ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                  break;
               case 4:
                  connectionResult = (ConnectionResult)ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                  break;
               default:
                  ParcelReader.skipUnknownField(parcel, header);
                  break;
            }
         }
         ParcelReader.ensureAtEnd(parcel, end);
         // Unlike ConnectionResult below, Status carries no version field; its four fields map in
         // id order to the constructor.
         return new Status(statusCode, statusMessage, pendingIntent, connectionResult);
      }
      case 28: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int versionCode = 0;
         int statusCode = 0;
         PendingIntent resolution = null;
         String errorMessage = null;
         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
               case 1:
                  versionCode = ParcelReader.readInt(parcel, header);
                  break;
               case 2:
                  statusCode = ParcelReader.readInt(parcel, header);
                  break;
               case 3:
                  resolution = (PendingIntent)ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                  break;
               case 4:
                  errorMessage = ParcelReader.createString(parcel, header);
                  break;
               default:
                  ParcelReader.skipUnknownField(parcel, header);
                  break;
            }
         }
         ParcelReader.ensureAtEnd(parcel, end);
         // The version code (field 1) comes first, then the status code, the PendingIntent
         // resolution and the message, in id order.
         return new ConnectionResult(versionCode, statusCode, resolution, errorMessage);
      }
      default: {
         // Reached for every type index outside 0 to 28, so this branch also absorbs any index
         // that was never assigned a type.
         int end = ParcelReader.validateObjectHeader(parcel);
         // Long.MAX_VALUE is the value passed on when field 14 is missing.
         long maxLocationAgeMillis = Long.MAX_VALUE;
         LocationRequest locationRequest = null;
         // clients starts as a static value on zzba and is replaced only if field 5 arrives. Ids 2
         // to 4 are not listed and are skipped.
         List clients = zzba.p;
         String moduleId = null;
         String tag = null;
         String contextAttributionTag = null;
         boolean locationSettingsIgnored = false;
         boolean inaccurateLocationsDelayed = false;
         boolean exemptFromBackgroundThrottle = false;
         boolean forceCoarseLocation = false;
         boolean hideAppOps = false;
         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
               case 1:
                  locationRequest = (LocationRequest)ParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR);
                  break;
               case 5:
                  clients = ParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                  break;
               case 6:
                  tag = ParcelReader.createString(parcel, header);
                  break;
               case 7:
                  hideAppOps = ParcelReader.readBoolean(parcel, header);
                  break;
               case 8:
                  forceCoarseLocation = ParcelReader.readBoolean(parcel, header);
                  break;
               case 9:
                  exemptFromBackgroundThrottle = ParcelReader.readBoolean(parcel, header);
                  break;
               case 10:
                  moduleId = ParcelReader.createString(parcel, header);
                  break;
               case 11:
                  locationSettingsIgnored = ParcelReader.readBoolean(parcel, header);
                  break;
               case 12:
                  inaccurateLocationsDelayed = ParcelReader.readBoolean(parcel, header);
                  break;
               case 13:
                  contextAttributionTag = ParcelReader.createString(parcel, header);
                  break;
               case 14:
                  maxLocationAgeMillis = ParcelReader.readLong(parcel, header);
                  break;
               default:
                  ParcelReader.skipUnknownField(parcel, header);
                  break;
            }
         }
         ParcelReader.ensureAtEnd(parcel, end);
         // The arguments run in id order from field 5 onward, with locationRequest from field 1
         // first and maxLocationAgeMillis from field 14 last.
         return new zzba(locationRequest, clients, tag, hideAppOps, forceCoarseLocation, exemptFromBackgroundThrottle, moduleId, locationSettingsIgnored, inaccurateLocationsDelayed, contextAttributionTag, maxLocationAgeMillis);
      }
      }
   }

   /**
    * Each case returns an array of the same class its matching createFromParcel case builds. A
    * negative size makes the array creation throw NegativeArraySizeException, and a size of 0
    * yields an empty array.
    */
   @Override
   public final Object[] newArray(int size) {
      // The cases must pair with createFromParcel index for index. If one switch is changed
      // without the other, arrays will have a component type different from the objects read into
      // them.
      switch(this.type) {
      case 0:
         return new GoogleSignInAccount[size];
      case 1:
         return new ApiFeatureRequest[size];
      case 2:
         return new ModuleInstallResponse[size];
      case 3:
         return new StringToIntConverter[size];
      case 4:
         return new ModuleInstallStatusUpdate[size];
      case 5:
         return new zac[size];
      case 6:
         return new GoogleSignInOptions[size];
      case 7:
         return new DataHolder[size];
      case 8:
         return new WebImage[size];
      case 9:
         return new zag[size];
      case 10:
         return new zai[size];
      case 11:
         return new zam[size];
      case 12:
         return new zak[size];
      case 13:
         return new MethodInvocation[size];
      case 14:
         return new zan[size];
      case 15:
         return new zal[size];
      case 16:
         return new SafeParcelResponse[size];
      case 17:
         return new zat[size];
      case 18:
         return new zav[size];
      case 19:
         return new zax[size];
      case 20:
         return new WakeLockEvent[size];
      case 21:
         return new PlaceReport[size];
      case 22:
         return new Scope[size];
      case 23:
         return new zzaa[size];
      case 24:
         return new RootTelemetryConfiguration[size];
      case 25:
         return new zzak[size];
      case 26:
         return new GeofencingRequest[size];
      case 27:
         return new Status[size];
      case 28:
         return new ConnectionResult[size];
      default:
         // Matches the default reader in createFromParcel, so any index outside 0 to 28 gets zzba
         // arrays.
         return new zzba[size];
      }
   }
}
