package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * An engine capable of encrypting and decrypting content based on key.
 */
public interface CipherEngine {

	byte[] encrypt(byte[] inputBytes, byte[] keyBytes);

	byte[] decrypt(byte[] inputBytes, byte[] keyBytes) throws InvalidAlgorithmParameterException, InvalidKeyException,
			BadPaddingException, IllegalBlockSizeException;
}
