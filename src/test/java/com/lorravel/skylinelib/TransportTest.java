/*
 * Checks RC4 and Zip from the library. The RC4 test pins the hex output for a fixed key and
 * plaintext, requires stored strings to be upper-case hex, and round-trips both text and arbitrary
 * bytes. The Zip test round-trips a body of over 100000 characters and expects DataFormatException
 * both for data that is not zlib and for a truncated stream.
 */
package com.lorravel.skylinelib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lorravel.skylinelib.RC4.RC4;
import com.lorravel.skylinelib.Zip.Zip;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.DataFormatException;

import org.cocos2dx.lua.FreshProcessRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The encodings of the request bodies and the stored data: RC4 and zlib. */
@RunWith(FreshProcessRunner.class)
public class TransportTest {

    @Test
    public void rc4IsTheStandardCipherAndItsStringFormRoundTrips() {
        // The key, the plaintext and the upper-case hex result are all fixed, so any change to the
        // cipher or to the hex form fails here.
        assertEquals("BBF316E8D940AF0AD3", RC4.encry_RC4_string("Plaintext".getBytes(StandardCharsets.UTF_8), "Key"));

        String account = "游客=guest;type=0";
        String stored = RC4.encry_RC4_string(account.getBytes(StandardCharsets.UTF_8), "alistsky");
        assertTrue("printable and without '=', as the history map's entries are split on it", stored.matches("[0-9A-F]+"));
        assertEquals(account, RC4.decry_RC4(stored, "alistsky"));

        // Includes 0x80 and 0xFF, so bytes that are negative as Java bytes go through the byte
        // round trip.
        byte[] body = {0, 1, (byte) 0x80, (byte) 0xFF, 42};
        assertArrayEquals(body, RC4.decry_RC4(RC4.encry_RC4_byte(body, "skylinecommandsave"), "skylinecommandsave"));
    }

    @Test
    public void zipRoundTripsLargeBodiesAndRejectsBrokenOnes() throws DataFormatException {
        StringBuilder json = new StringBuilder();
        // i * 7919 % 10007 varies the numbers so the body is not one repeated block (for i = 2,
        // 15838 % 10007 = 5831); the loop stops once the text reaches 100000 characters.
        for (int i = 0; json.length() < 100000; i++) {
            json.append("{\"n\":").append(i * 7919 % 10007).append('}');
        }
        byte[] data = json.toString().getBytes(StandardCharsets.UTF_8);
        byte[] packed = Zip.compressData(data);
        // 0x78 is the first byte of a zlib stream header.
        assertEquals("zlib header", 0x78, packed[0]);
        assertArrayEquals(data, Zip.decompressData(packed));

        assertThrows(DataFormatException.class, () -> Zip.decompressData("not zlib".getBytes(StandardCharsets.UTF_8)));
        // Half of a valid stream must fail instead of returning partial data.
        assertThrows(DataFormatException.class, () -> Zip.decompressData(Arrays.copyOf(packed, packed.length / 2)));
    }
}
