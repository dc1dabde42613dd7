/*
 * Picks a delegate in the constructor by kind, and create later wraps that delegate in a model
 * loader chosen by the same kind.
 */
package unnamed;

public final class ServiceFactory implements ServiceProvider {
   @Override public final ModelLoader create(HtmlContext context) {
      switch (kind) {
         case 0: return new MultiTypeModelLoader((ImageDecoder)delegate, 3);
         case 1: return new MultiTypeModelLoader((DataUrlDecoder)delegate, 1);
         default: return new ServiceModelLoader((TaggedDispatcher)delegate);
      }
   }

   public final Object delegate;
   public final int kind;

   public ServiceFactory(int provider) {
      kind = provider;
      switch (provider) {
         case 1: delegate = new DataUrlDecoder(12); break;
         case 2: delegate = new TaggedDispatcher(2); break;
         default: {
            // Double-checked locking on a volatile static field: every factory whose kind is
            // neither 1 nor 2 shares one lazily built HttpClientBuilder2.
            if (sharedInstance == null) {
               synchronized (ServiceFactory.class) {
                  if (sharedInstance == null) {
                     sharedInstance = new HttpClientBuilder2();
                  }
               }
            }
            delegate = sharedInstance; break;
         }
      }
   }

   public static volatile HttpClientBuilder2 sharedInstance;
}
