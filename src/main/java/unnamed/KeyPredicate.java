/*
 * Tests a key through a KeyLookup. The constructor stores the key together with its JsonUtils
 * hash, and matches passes both to lookup. Kind 0 returns true on a hit; every other kind returns
 * true on a miss.
 */
package unnamed;

public final class KeyPredicate implements unnamed.QuadPredicate {
   public final int kind;
   public final java.lang.String key;
   public final long hash;
   
   
   public KeyPredicate(java.lang.String key, int kind) {
      super();
      this.kind = kind;
      // Both branches store the same key and hash; kind only changes the outcome of matches.
      switch (kind) {
         case 1:
            this.key = key;
            this.hash = unnamed.JsonUtils.hashOf(key);
            return;
         default:
            this.key = key;
            this.hash = unnamed.JsonUtils.hashOf(key);
            return;
      }
   }
   
   @Override
   public final boolean matches(unnamed.KeyLookup keyLookup, java.lang.Object map, java.lang.Object sm, java.lang.Object key) {
      switch (this.kind) {
         case 0:
            return keyLookup.lookup(key, this.key, this.hash) != null;
         default:
            return keyLookup.lookup(key, this.key, this.hash) == null;
      }
   }
}
