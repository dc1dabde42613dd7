/*
 * Rebuilds one of many parcelable classes from a Parcel, and writes the fields of
 * GetServiceRequest. The class is chosen per instance by the int given to the constructor: type
 * values 0 to 28 each pick a class, and any other value falls to DetectedActivity.
 * createFromParcel switches on type. Apart from case 16, which hands the parcel straight to a
 * BinderWrapper constructor, each branch reads an object header to get an end position, then loops
 * over tagged fields until that position, filling locals that start at defaults and skipping
 * unknown field numbers; it then checks the end and builds the object. newArray switches on the
 * same value, so one creator's element class and array class always agree. writeServiceRequest
 * writes the field numbers that the type-24 branch reads back.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzbj;
import com.google.android.gms.location.zzbo;
import com.google.android.gms.location.zzbq;
import com.google.android.gms.location.zzbx;
import com.google.android.gms.location.zzs;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable.Creator shared by several parcelable types; the type it builds is chosen by {@code type}.
 */
public final class MultiTypeParcelCreator2
        implements Parcelable.Creator
{

    /**
     * Set once in the constructor and final, so an instance keeps building the same class for its
     * whole life. Both createFromParcel and newArray switch on it, and a value outside 0 to 28,
     * negative ones included, reaches their default branches and yields DetectedActivity.
     */
    public final int type;

    /**
     * Takes any int without a range check; the switches decide what it means, so a new class needs
     * a new case in both createFromParcel and newArray under the same number.
     */
    public MultiTypeParcelCreator2(int i)
    {
        type = i;
    }

    /**
     * Writes a GetServiceRequest as numbered fields between beginObjectHeader and
     * finishObjectHeader, using the same numbers the type-24 branch of createFromParcel reads: 1
     * to 8 and 10 to 15, with no field 9. The int i is passed on unchanged as the Parcelable write
     * flags for the nested arrays and the Account. Fields can be reordered here without breaking
     * the reader, because the reader matches on the number and not on position; renumbering one
     * requires the same change in case 24.
     */
    public static void writeServiceRequest(GetServiceRequest getservicerequest, Parcel parcel, int i)
    {
        // The position this returns has to reach finishObjectHeader at the end, and every field
        // write must fall between the two calls so that the reader's end bound covers all of them.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        int j = getservicerequest.e;
        // The third argument 4 matches the four bytes of the single writeInt that follows, the
        // same size the reader checks with ensureSize before a raw readInt. Fields 2, 3 and 13
        // repeat this header-then-int pattern.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(j);
        j = getservicerequest.f;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(j);
        j = getservicerequest.g;
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(j);
        // Strings, binders, typed arrays, the bundle and the parcelable go through helpers that
        // take the field number and write their own header, unlike the ints here, whose header is
        // written by hand.
        ParcelWriter.writeString(parcel, 4, getservicerequest.h);
        ParcelWriter.writeIBinder(parcel, 5, getservicerequest.i);
        ParcelWriter.writeTypedArray(parcel, 6, getservicerequest.j, i);
        ParcelWriter.writeBundle(parcel, 7, getservicerequest.k);
        ParcelWriter.writeParcelable(parcel, 8, getservicerequest.l, i);
        // Numbering jumps from 8 to 10 here; case 24 has no case 9 either, so the two sides agree
        // on the gap.
        ParcelWriter.writeTypedArray(parcel, 10, getservicerequest.m, i);
        ParcelWriter.writeTypedArray(parcel, 11, getservicerequest.n, i);
        boolean flag = getservicerequest.o;
        // Booleans go out as an int, 1 for true and 0 for false, under a 4-byte header; case 24
        // reads fields 12 and 14 back with readBoolean.
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeInt(((int) (flag ? 1 : 0)));
        j = getservicerequest.p;
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(j);
        flag = getservicerequest.q;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(((int) (flag ? 1 : 0)));
        ParcelWriter.writeString(parcel, 15, getservicerequest.r);
        // Closes the object opened at start; leaving this out, or calling it before the last
        // field, would leave the reader's end bound short of the fields that follow.
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Builds one object of the class picked by type. Within a branch, a field number that appears
     * twice overwrites the earlier value, because each case only assigns. A number the branch does
     * not know goes to skipUnknownField, and a missing field leaves its local at the default set
     * before the loop. No branch checks that a required field arrived, except type 18's two
     * argument checks.
     */
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        switch (type)
        {
            case 0:
            {
                // end is the bound for the field loop below and is passed again to ensureAtEnd;
                // reading fields before this call would treat the object header as a field.
                int end = ParcelReader.validateObjectHeader(parcel);
                // Starts at 1 rather than 0, so a parcel without field 1 still passes 1 as the
                // first constructor argument.
                int field1 = 1;
                zzba field2 = null;
                IBinder field3 = null;
                PendingIntent field4 = null;
                IBinder field5 = null;
                IBinder field6 = null;
                // The loop ends only when dataPosition reaches end, so each read or skip call has
                // to move the position forward; a call that left it unchanged would repeat the
                // same header forever.
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    // The cast to char keeps only the low 16 bits of the header as the field
                    // number; for example a header of 0x00040002 selects case 2. The full header,
                    // upper bits included, is still passed to the ParcelReader call.
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.readInt(parcel, header);
                        break;

                    case 2:
                        field2 = (zzba) ParcelReader.createParcelable(parcel, header, zzba.CREATOR);
                        break;

                    case 3:
                        field3 = ParcelReader.readIBinder(parcel, header);
                        break;

                    case 4:
                        field4 = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                        break;

                    case 5:
                        field5 = ParcelReader.readIBinder(parcel, header);
                        break;

                    case 6:
                        field6 = ParcelReader.readIBinder(parcel, header);
                        break;

                    // Unknown field numbers are skipped and not rejected, so a parcel carrying
                    // extra fields still decodes, keeping the fields this branch knows.
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                // Every branch except 16 ends with this call, given the same end, after the loop
                // and before the object is built.
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field numbers 1 to 6 in order; an IBinder or PendingIntent
                // field that never arrived stays null.
                return new zzbc(field1, field2, field3, field4, field5, field6);
            }

            case 1:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Defaults apply when a field is absent: a parcel holding only field 1 gives 1000
                // for field 4, 1 for field 2 and 0L for field 3, with field5 left null.
                int field4 = 1000;
                long field3 = 0L;
                int field1 = 1;
                int field2 = 1;
                zzbo[] field5 = null;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.readInt(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.readInt(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.readLong(parcel, header);
                        break;

                    case 4:
                        field4 = ParcelReader.readInt(parcel, header);
                        break;

                    case 5:
                        // The typed array is built with zzbo.CREATOR, so each element is decoded
                        // by that class's own creator.
                        field5 = (zzbo[]) ParcelReader.createTypedArray(parcel, header, zzbo.CREATOR);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Built with the no-argument constructor and filled field by field only after
                // ensureAtEnd, so the object is never created for a parcel whose loop has not
                // finished.
                LocationAvailability availability = new LocationAvailability();
                availability.h = field4;
                availability.e = field1;
                availability.f = field2;
                availability.g = field3;
                availability.i = field5;
                return availability;
            }

            case 2:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // These defaults are what a sender gets by omitting a field; for example a parcel
                // holding only field 1 leaves field2 at 3600000L, field3 at 600000L, field5 at
                // Long.MAX_VALUE and field6 at Integer.MAX_VALUE.
                int field1 = 102;
                long field2 = 3600000L;
                long field3 = 600000L;
                long field5 = Long.MAX_VALUE;
                long field8 = 0L;
                int field6 = Integer.MAX_VALUE;
                boolean field4 = false;
                boolean field9 = false;
                float field7 = 0.0F;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.readInt(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.readLong(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.readLong(parcel, header);
                        break;

                    case 4:
                        field4 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 5:
                        field5 = ParcelReader.readLong(parcel, header);
                        break;

                    case 6:
                        field6 = ParcelReader.readInt(parcel, header);
                        break;

                    case 7:
                        field7 = ParcelReader.readFloat(parcel, header);
                        break;

                    case 8:
                        field8 = ParcelReader.readLong(parcel, header);
                        break;

                    case 9:
                        field9 = ParcelReader.readBoolean(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // All nine fields are copied in, so this branch overwrites anything the
                // no-argument constructor may have set for them with the decoded values or the
                // defaults above.
                LocationRequest request = new LocationRequest();
                request.e = field1;
                request.f = field2;
                request.g = field3;
                request.h = field4;
                request.i = field5;
                request.j = field6;
                request.k = field7;
                request.l = field8;
                request.m = field9;
                return request;
            }

            case 3:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Field 9 is the only one here that defaults to -1; the others start at zero or
                // null when absent.
                double field4 = 0.0D;
                double field5 = 0.0D;
                String field1 = null;
                long field2 = 0L;
                int field7 = 0;
                short field3 = 0;
                float field6 = 0.0F;
                int field8 = 0;
                int field9 = -1;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.createString(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.readLong(parcel, header);
                        break;

                    case 3:
                        // Field 3 is read with a raw readInt, so the size is checked by hand
                        // first; readInt through ParcelReader is used where no narrowing follows.
                        ParcelReader.ensureSize(parcel, header, 4);
                        // Only the low 16 bits survive the cast; for example a wire value of 70000
                        // becomes 70000 − 65536 = 4464, and 65535 becomes −1.
                        field3 = (short) parcel.readInt();
                        break;

                    case 4:
                        // Doubles have no helper call here, so the 8-byte size is checked before
                        // the raw readDouble, as for fields 4 and 5.
                        ParcelReader.ensureSize(parcel, header, 8);
                        field4 = parcel.readDouble();
                        break;

                    case 5:
                        ParcelReader.ensureSize(parcel, header, 8);
                        field5 = parcel.readDouble();
                        break;

                    case 6:
                        field6 = ParcelReader.readFloat(parcel, header);
                        break;

                    case 7:
                        field7 = ParcelReader.readInt(parcel, header);
                        break;

                    case 8:
                        field8 = ParcelReader.readInt(parcel, header);
                        break;

                    case 9:
                        field9 = ParcelReader.readInt(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments are not in field-number order: field 7 comes second and field 2, the
                // long, comes seventh; after the string, the order is field 7, 3, 4, 5, 6, 2, 8,
                // 9.
                return new zzbe(field1, field7, field3, field4, field5, field6, field2, field8, field9);
            }

            case 4:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Starts as the static list LocationResult.f, so a parcel without field 1 passes
                // that shared list object to the constructor and not a fresh one.
                List locations = LocationResult.f;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    // Only field 1 is recognised; every other number is skipped and the loop
                    // continues.
                    if ((char) header != 1)
                    {
                        ParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    // A second field 1 replaces the list from the first one rather than being
                    // appended to it.
                    locations = ParcelReader.createTypedList(parcel, header, Location.CREATOR);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LocationResult(locations);
            }

            case 5:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // All three strings start empty rather than null, so an absent field never passes
                // null to the constructor.
                String field5 = "";
                String field1 = "";
                String field2 = "";
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.createString(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.createString(parcel, header);
                        break;

                    case 5:
                        field5 = ParcelReader.createString(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The first argument is field 5, then fields 1 and 2; field numbers 3 and 4 are
                // not read and go to the skip path.
                return new zzbj(field5, field1, field2);
            }

            case 6:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Stays null if field 1 is absent; the list is decoded with
                // LocationRequest.CREATOR, so each element goes through that class's own creator.
                ArrayList field1 = null;
                zzbj field5 = null;
                boolean field3 = false;
                boolean field2 = false;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
                        break;

                    case 2:
                        field2 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.readBoolean(parcel, header);
                        break;

                    // There is no case 4, so a field 4 in the parcel is skipped, and field 5 is
                    // the fourth constructor argument.
                    case 5:
                        field5 = (zzbj) ParcelReader.createParcelable(parcel, header, zzbj.CREATOR);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LocationSettingsRequest(field1, field2, field3, field5);
            }

            case 7:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Either part stays null if its field is missing; the constructor receives them as
                // they are.
                Status status = null;
                LocationSettingsStates states = null;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        status = (Status) ParcelReader.createParcelable(parcel, header, Status.CREATOR);
                        break;

                    case 2:
                        states = (LocationSettingsStates) ParcelReader.createParcelable(parcel, header, LocationSettingsStates.CREATOR);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LocationSettingsResult(status, states);
            }

            case 8:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Six independent flags, each false unless its field is present.
                boolean field1 = false;
                boolean field2 = false;
                boolean field3 = false;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 4:
                        field4 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 5:
                        field5 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 6:
                        field6 = ParcelReader.readBoolean(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LocationSettingsStates(field1, field2, field3, field4, field5, field6);
            }

            case 9:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Fields 3 and 4 default to -1L and fields 1 and 2 to 1, so an empty object
                // decodes to (1, 1, -1, -1).
                long field3 = -1L;
                long field4 = -1L;
                int field1 = 1;
                int field2 = 1;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.readInt(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.readInt(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.readLong(parcel, header);
                        break;

                    case 4:
                        field4 = ParcelReader.readLong(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzbo(field1, field2, field3, field4);
            }

            case 10:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Field 1 stays null when absent, while field 3 starts as an empty string.
                ArrayList field1 = null;
                PendingIntent field2 = null;
                String field3 = "";
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        // Read as a list of strings, not of parcelables, so no nested creator is
                        // involved.
                        field1 = ParcelReader.createStringList(parcel, header);
                        break;

                    case 2:
                        field2 = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                        break;

                    case 3:
                        field3 = ParcelReader.createString(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzbq(field1, field2, field3);
            }

            case 11:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Every field defaults to zero or false; arguments follow field numbers 1 to 9 in
                // order.
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                int field5 = 0;
                int field6 = 0;
                int field7 = 0;
                boolean field8 = false;
                int field9 = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.readInt(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.readInt(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.readInt(parcel, header);
                        break;

                    case 4:
                        field4 = ParcelReader.readInt(parcel, header);
                        break;

                    case 5:
                        field5 = ParcelReader.readInt(parcel, header);
                        break;

                    case 6:
                        field6 = ParcelReader.readInt(parcel, header);
                        break;

                    case 7:
                        field7 = ParcelReader.readInt(parcel, header);
                        break;

                    case 8:
                        field8 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 9:
                        field9 = ParcelReader.readInt(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SleepClassifyEvent(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }

            case 12:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // The two longs are fields 1 and 2, but the constructor below takes the three ints
                // first.
                long field1 = 0L;
                long field2 = 0L;
                int field3 = 0;
                int field4 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.readLong(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.readLong(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.readInt(parcel, header);
                        break;

                    case 4:
                        field4 = ParcelReader.readInt(parcel, header);
                        break;

                    case 5:
                        field5 = ParcelReader.readInt(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Argument order is fields 3, 4, 5, then 1 and 2; swapping this to number order
                // would put the longs where the ints go.
                return new SleepSegmentEvent(field3, field4, field5, field1, field2);
            }

            case 13:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // The list is built with zzbx.CREATOR and stays null if field 1 is missing.
                ArrayList field1 = null;
                int field2 = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.createTypedList(parcel, header, zzbx.CREATOR);
                        break;

                    case 2:
                        field2 = ParcelReader.readInt(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Field 2 comes first and the list second, the reverse of their field numbers.
                return new SleepSegmentRequest(field2, field1);
            }

            case 14:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Four ints that default to 0 and are passed in field order.
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.readInt(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.readInt(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.readInt(parcel, header);
                        break;

                    case 4:
                        field4 = ParcelReader.readInt(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzbx(field1, field2, field3, field4);
            }

            case 15:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                // Field 3 defaults to -1L, and an absent field 1 leaves a null string.
                long field3 = -1L;
                int field2 = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.createString(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.readInt(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.readLong(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes field 2 first, then the string from field 1, then the long
                // from field 3.
                return new Feature(field2, field1, field3);
            }

            // The only branch with no header check or field loop: the whole parcel goes to the
            // BinderWrapper constructor, which decides how much it reads.
            case 16:
                return new BinderWrapper(parcel);

            case 17:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Both defaults come from static members of zzj, so an absent field 1 or 2 passes
                // those shared objects to the constructor.
                zzs field1 = zzj.i;
                List field2 = zzj.h;
                String field3 = null;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = (zzs) ParcelReader.createParcelable(parcel, header, zzs.CREATOR);
                        break;

                    case 2:
                        field2 = ParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                        break;

                    case 3:
                        field3 = ParcelReader.createString(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzj(field1, field2, field3);
            }

            case 18:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // The list, and the two longs at 0L, have to be replaced by the parcel for the
                // checks after the loop to pass.
                ArrayList field1 = null;
                Bundle field5 = null;
                long field2 = 0L;
                int field4 = 0;
                long field3 = 0L;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.createTypedList(parcel, header, DetectedActivity.CREATOR);
                        break;

                    case 2:
                        field2 = ParcelReader.readLong(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.readLong(parcel, header);
                        break;

                    case 4:
                        field4 = ParcelReader.readInt(parcel, header);
                        break;

                    case 5:
                        field5 = ParcelReader.createBundle(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The object is created before the checks and filled only after them.
                ActivityRecognitionResult result = new ActivityRecognitionResult();
                // A null list or an empty one fails this condition: a parcel without field 1
                // leaves field1 null.
                IntSetUtil.checkArgument("Must have at least 1 detected activity", field1 != null && field1.size() > 0);
                // Both times must be above zero; because they default to 0L, a parcel missing
                // field 2 or 3 fails this condition, and so does one carrying a value of 0 or
                // less.
                IntSetUtil.checkArgument("Must set times", field2 > 0L && field3 > 0L);
                // These assignments run only after both checks above, in field order 1 to 5.
                result.e = field1;
                result.f = field2;
                result.g = field3;
                result.h = field4;
                result.i = field5;
                return result;
            }

            case 19:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // The bundle, array and nested configuration stay null when absent; field 3
                // defaults to 0.
                Bundle field1 = null;
                Feature[] field2 = null;
                ConnectionTelemetryConfiguration field4 = null;
                int field3 = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.createBundle(parcel, header);
                        break;

                    case 2:
                        field2 = (Feature[]) ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                        break;

                    case 3:
                        field3 = ParcelReader.readInt(parcel, header);
                        break;

                    case 4:
                        // Decoded with ConnectionTelemetryConfiguration.CREATOR, whose layout is
                        // type 21 of this same class when that creator is an instance with type
                        // 21.
                        field4 = (ConnectionTelemetryConfiguration) ParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Built with the no-argument constructor and filled after ensureAtEnd, field 1 to
                // 4 in order.
                zzk info = new zzk();
                info.e = field1;
                info.f = field2;
                info.g = field3;
                info.h = field4;
                return info;
            }

            case 20:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Two ints, both 0 when absent, passed to the constructor in field order.
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.readInt(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.readInt(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ActivityTransition(field1, field2);
            }

            case 21:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // The nested configuration and both int arrays stay null when their fields are
                // missing; the flags default to false and field 5 to 0.
                RootTelemetryConfiguration field1 = null;
                int[] field4 = null;
                int[] field6 = null;
                boolean field2 = false;
                boolean field3 = false;
                int field5 = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = (RootTelemetryConfiguration) ParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                        break;

                    case 2:
                        field2 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 4:
                        // Fields 4 and 6 are int arrays read the same way; a repeated field
                        // replaces the earlier array.
                        field4 = ParcelReader.createIntArray(parcel, header);
                        break;

                    case 5:
                        field5 = ParcelReader.readInt(parcel, header);
                        break;

                    case 6:
                        field6 = ParcelReader.createIntArray(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field numbers 1 to 6 in order.
                return new ConnectionTelemetryConfiguration(field1, field2, field3, field4, field5, field6);
            }

            case 22:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Field 1 defaults to 1, not 0, as in case 0.
                int field1 = 1;
                zzj field2 = null;
                IBinder field3 = null;
                IBinder field4 = null;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.readInt(parcel, header);
                        break;

                    case 2:
                        // The nested object is decoded with zzj.CREATOR, the layout that case 17
                        // reads when that creator is an instance with type 17.
                        field2 = (zzj) ParcelReader.createParcelable(parcel, header, zzj.CREATOR);
                        break;

                    case 3:
                        field3 = ParcelReader.readIBinder(parcel, header);
                        break;

                    case 4:
                        field4 = ParcelReader.readIBinder(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzl(field1, field2, field3, field4);
            }

            case 23:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Both ints default to 0 and the long to 0L, passed in field order.
                int field1 = 0;
                int field2 = 0;
                long field3 = 0L;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.readInt(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.readInt(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.readLong(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ActivityTransitionEvent(field1, field2, field3);
            }

            case 24:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // A new Bundle is made for every call, so when field 7 is absent each decoded
                // request still gets its own empty bundle rather than null.
                Bundle field7 = new Bundle();
                // The scope array defaults to the static GetServiceRequest.s, and both feature
                // arrays to the same static GetServiceRequest.t, so when fields 10 and 11 are both
                // absent the two arguments are the same array object.
                Scope[] field6 = GetServiceRequest.s;
                Feature[] field10 = GetServiceRequest.t;
                Feature[] field11 = GetServiceRequest.t;
                String field4 = null;
                IBinder field5 = null;
                Account field8 = null;
                String field15 = null;
                // The ints default to 0 and the flags to false; field 8, the account, and the
                // strings stay null when absent.
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                boolean field12 = false;
                int field13 = 0;
                boolean field14 = false;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.readInt(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.readInt(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.readInt(parcel, header);
                        break;

                    case 4:
                        field4 = ParcelReader.createString(parcel, header);
                        break;

                    case 5:
                        field5 = ParcelReader.readIBinder(parcel, header);
                        break;

                    case 6:
                        field6 = (Scope[]) ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                        break;

                    case 7:
                        field7 = ParcelReader.createBundle(parcel, header);
                        break;

                    case 8:
                        field8 = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                        break;

                    // No case 9: writeServiceRequest never writes that number, and any field 9
                    // would go to the skip path.
                    case 10:
                        field10 = (Feature[]) ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                        break;

                    case 11:
                        field11 = (Feature[]) ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                        break;

                    case 12:
                        field12 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 13:
                        field13 = ParcelReader.readInt(parcel, header);
                        break;

                    case 14:
                        field14 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 15:
                        field15 = ParcelReader.createString(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments run in field-number order with 9 left out, the order
                // writeServiceRequest uses on the write side.
                return new GetServiceRequest(field1, field2, field3, field4, field5, field6, field7, field8, field10, field11, field12, field13, field14, field15);
            }

            case 25:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Both lists and both strings stay null when their fields are missing.
                ArrayList field1 = null;
                String field2 = null;
                ArrayList field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        // Field 1 is read with ActivityTransition.CREATOR and field 3 with
                        // ClientIdentity.CREATOR, so each list holds only its own element class.
                        field1 = ParcelReader.createTypedList(parcel, header, ActivityTransition.CREATOR);
                        break;

                    case 2:
                        field2 = ParcelReader.createString(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                        break;

                    case 4:
                        field4 = ParcelReader.createString(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ActivityTransitionRequest(field1, field2, field3, field4);
            }

            case 26:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // A null list or bundle is passed as is when its field is absent.
                ArrayList field1 = null;
                Bundle field2 = null;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        // Elements are decoded with ActivityTransitionEvent.CREATOR.
                        field1 = ParcelReader.createTypedList(parcel, header, ActivityTransitionEvent.CREATOR);
                        break;

                    case 2:
                        field2 = ParcelReader.createBundle(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ActivityTransitionResult(field1, field2);
            }

            case 27:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // The string and binder stay null and the four flags false when absent.
                String field1 = null;
                IBinder field4 = null;
                boolean field2 = false;
                boolean field3 = false;
                boolean field5 = false;
                boolean field6 = false;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.createString(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 4:
                        field4 = ParcelReader.readIBinder(parcel, header);
                        break;

                    case 5:
                        field5 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 6:
                        field6 = ParcelReader.readBoolean(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field numbers 1 to 6 in order, the binder being the fourth.
                return new zzo(field1, field2, field3, field4, field5, field6);
            }

            case 28:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                // The flag defaults to false, the string to null and both ints to 0.
                boolean field1 = false;
                String field2 = null;
                int field3 = 0;
                int field4 = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.createString(parcel, header);
                        break;

                    case 3:
                        field3 = ParcelReader.readInt(parcel, header);
                        break;

                    case 4:
                        field4 = ParcelReader.readInt(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the ints from fields 3 and 4 first, then the string from
                // field 2 and the flag from field 1, the reverse of the upper half of the
                // numbering.
                return new zzq(field3, field4, field2, field1);
            }

            // Reached for any type outside 0 to 28; it reads fields 1 and 2 as ints and ignores
            // the rest.
            default:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end)
                {
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    case 1:
                        field1 = ParcelReader.readInt(parcel, header);
                        break;

                    case 2:
                        field2 = ParcelReader.readInt(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Filled after ensureAtEnd with the two ints in field order; a parcel without
                // either field leaves 0 in it.
                DetectedActivity activity = new DetectedActivity();
                activity.e = field1;
                activity.f = field2;
                return activity;
            }
        }
    }

    /**
     * Returns an empty array of length i for the class that createFromParcel builds under the same
     * type, so element and array classes stay paired; a negative i makes the array creation throw
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i)
    {
        switch (type)
        {
        // Listed first but still taken only when no case matches, matching the DetectedActivity
        // default in createFromParcel.
        default:
            return new DetectedActivity[i];

        case 0:
            return new zzbc[i];

        case 1:
            return new LocationAvailability[i];

        case 2:
            return new LocationRequest[i];

        case 3:
            return new zzbe[i];

        case 4:
            return new LocationResult[i];

        case 5:
            return new zzbj[i];

        case 6:
            return new LocationSettingsRequest[i];

        case 7:
            return new LocationSettingsResult[i];

        case 8:
            return new LocationSettingsStates[i];

        case 9:
            return new zzbo[i];

        case 10:
            return new zzbq[i];

        case 11:
            return new SleepClassifyEvent[i];

        case 12:
            return new SleepSegmentEvent[i];

        case 13:
            return new SleepSegmentRequest[i];

        case 14:
            return new zzbx[i];

        case 15:
            return new Feature[i];

        // Type 16 gets a BinderWrapper array, the class case 16 of createFromParcel builds
        // straight from the parcel.
        case 16:
            return new BinderWrapper[i];

        case 17:
            return new zzj[i];

        case 18:
            return new ActivityRecognitionResult[i];

        case 19:
            return new zzk[i];

        case 20:
            return new ActivityTransition[i];

        case 21:
            return new ConnectionTelemetryConfiguration[i];

        case 22:
            return new zzl[i];

        case 23:
            return new ActivityTransitionEvent[i];

        case 24:
            return new GetServiceRequest[i];

        case 25:
            return new ActivityTransitionRequest[i];

        case 26:
            return new ActivityTransitionResult[i];

        case 27:
            return new zzo[i];

        case 28:
            return new zzq[i];
        }
    }
}
