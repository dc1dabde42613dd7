/*
 * Loads image data from one model type chosen by kind: byte arrays for 0, any object whose string
 * form starts with "data:image" for 1, Files for 2, and ImageSource models for any other kind.
 * payload is the decoder for that kind. buildLoadData casts it to the matching decoder type, so
 * kind and payload must agree or a ClassCastException follows.
 */
package unnamed;

import java.io.File;

public final class MultiTypeModelLoader implements Service2 {

    public final int kind;
    public final Object payload;

    public MultiTypeModelLoader(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final boolean matches(Object object) {
        // Kinds 0, 2 and default accept every model of their type; a model of another type makes
        // the cast throw instead of returning false.
        switch (kind) {
            case 0: {
                byte[] model = (byte[]) object;
                return true;
            }
            case 1:
                return object.toString().startsWith("data:image");
            case 2: {
                File model = (File) object;
                return true;
            }
            default: {
                ImageSource model = (ImageSource) object;
                return true;
            }
        }
    }

    @Override
    public final LoadData buildLoadData(
            Object object,
            int width,
            int height,
            Options3 options3
    ) {
        switch (kind) {
            case 0: {
                byte[] model = (byte[]) object;
                return new LoadData(
                        new ObjectKey(model),
                        new ByteDataFetcher(
                                1,
                                model,
                                (ByteDecoder) payload
                        )
                );
            }
            // Kind 1 hands the fetcher the model's string form, the data URI text, and keys the
            // load by the model object.
            case 1:
                return new LoadData(
                        new ObjectKey(object),
                        new ByteDataFetcher(
                                object.toString(),
                                (CornerTreatmentBase) payload
                        )
                );
            case 2: {
                File model = (File) object;
                return new LoadData(
                        new ObjectKey(model),
                        new FileDataFetcher(
                                0,
                                model,
                                (FileDecoder) payload
                        )
                );
            }
            default: {
                // ImageSource models serve as their own cache key, while the other kinds wrap the
                // model in an ObjectKey.
                ImageSource model = (ImageSource) object;
                return new LoadData(
                        model,
                        new ImageDataFetcher(
                                (ImageDecoder) payload,
                                model
                        )
                );
            }
        }

    }
}
