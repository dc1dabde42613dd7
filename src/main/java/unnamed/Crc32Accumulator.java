/*
 * Builds the reflected CRC-32 lookup table once, when the class loads, and advances three int keys
 * per byte. Key 0 takes a CRC step on the byte, key 1 adds key 0's low byte and then takes a
 * linear congruential step, and key 2 takes a CRC step on key 1's top byte.
 */
package unnamed;

// CRC-32 table plus three running keys that are mixed with every byte.
public final class Crc32Accumulator {
   public static final int[] CRC_TABLE = new int[256];
   public final int[] state = new int[3];
   
   static {
      // Each of the 256 entries runs eight shift rounds, with an xor of polynomial 0xEDB88320
      // whenever the low bit is set. Entry 0 stays 0, for example.
      int ci = 0;
      int code = 256;
      while (ci < code) {
         int t = ci;
         int ti = 0;
         while (ti < 8) {
            if ((t & 1) == 1) {
               t = t >>> 1 ^ 0xedb88320;
            } else {
               t >>>= 1;
            }
            ti++;
         }
         CRC_TABLE[ci] = t;
         ci++;
      }
   }
   
   public final void update(byte b) {
      // The byte is sign-extended before the xor, but the & 255 keeps the index within 0..255.
      int tableIndex = (this.state[0] ^ b) & 255;
      this.state[0] = CRC_TABLE[tableIndex] ^ (this.state[0] >>> 8);
      this.state[1] += this.state[0] & 255;
      this.state[1] = this.state[1] * 134775813 + 1;
      this.state[2] = CRC_TABLE[(this.state[2] ^ ((byte)(this.state[1] >> 24))) & 255] ^ (this.state[2] >>> 8);
   }
}
