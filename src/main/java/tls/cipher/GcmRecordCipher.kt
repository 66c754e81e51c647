/*
 * Encrypts and decrypts record payloads with a GCM Cipher, keeping one sequence counter per
 * direction. Each call builds a new Cipher and derives the IV from fixed keyMaterial bytes plus an
 * 8-byte explicit nonce. It then feeds 13 bytes of AAD and streams the payload through cipherLoop.
 * Encrypt uses outSequence as the nonce and writes it ahead of the ciphertext. Decrypt reads the
 * nonce from the payload but authenticates with inSequence.
 */
package tls.cipher

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts and decrypts records with a GCM cipher.
 */
internal class GcmRecordCipher(
        private val suite: Jd.d_2,
        private val keyMaterial: ByteArray
) : RecordCipher {
    /**
     * Both counters enter the AAD, so records must be handled in order; a skipped or repeated
     * record fails authentication.
     */
    private var inSequence = 0L
    private var outSequence = 0L

    override fun encrypt(record: Jd.P_2): Jd.P_2 {
        val payload = record.c
        val dataSize = Yd.a_2.c(payload).toInt()
        val sequenceNumber = outSequence
        val cipher = Cipher.getInstance(suite.e)!!
        cipher.init(Cipher.ENCRYPT_MODE, Jd.h_2.a(suite, keyMaterial), suite.parameterSpec(suite.ivOffset, sequenceNumber))
        cipher.updateAAD(
                dataBuffer(
                        sequenceNumber = sequenceNumber,
                        type = record.a.l,
                        dataSize = dataSize
                )
        )

        val cipherBytes = cipherLoop(payload, cipher) {
            writeLong(sequenceNumber)
        }
        // Advanced only after cipherLoop returns; an exception leaves outSequence unchanged.
        outSequence++
        return Jd.P_2(record.a, cipherBytes, 2)
    }

    override fun decrypt(record: Jd.P_2): Jd.P_2 {
        val payload = record.c
        // Subtracts h - g, the IV bytes after the fixed part, and i, the tag length in bytes given
        // to GCMParameterSpec.
        val dataSize = Yd.a_2.c(payload).toInt() - (suite.h - suite.g) - suite.i

        val inExplicitNonce = payload.readLong()
        // Post-increment: inSequence advances even if decryption then fails.
        val sequenceNumber = inSequence++

        val cipher = Cipher.getInstance(suite.e)!!
        cipher.init(
                Cipher.DECRYPT_MODE,
                Jd.h_2.b(suite, keyMaterial),
                suite.parameterSpec(suite.ivOffset + suite.g, inExplicitNonce)
        )

        // The length must fit the 2-byte AAD field.
        check(dataSize < 65536) {
            "Content size should fit in 2 bytes, actual: $dataSize"
        }

        cipher.updateAAD(
                dataBuffer(
                        sequenceNumber = sequenceNumber,
                        type = record.a.l,
                        dataSize = dataSize
                )
        )

        val plainBytes = cipherLoop(
                payload,
                cipher
        ) {}

        return Jd.P_2(record.a, record.b, plainBytes)
    }

    // offset of the fixed IVs in the key material
    private val Jd.d_2.ivOffset: Int
        get() = o * 2 + p * 2

    private fun Jd.d_2.parameterSpec(fixedIvOffset: Int, explicitNonce: Long): GCMParameterSpec {
        // copyOf zero-pads to h bytes, then the nonce overwrites 8 bytes from index g.
        val iv = keyMaterial.copyOfRange(fixedIvOffset, fixedIvOffset + g).copyOf(h)

        // explicit nonce follows the fixed IV part
        writeLongAt(g, explicitNonce, iv)

        return GCMParameterSpec(i * Byte.SIZE_BITS, iv)
    }

    /**
     * Additional authenticated data: sequence number, record type, version and content length.
     */
    private fun dataBuffer(
        sequenceNumber: Long,
        type: Int,
        dataSize: Int
    ): ByteArray {
        // Holds 13 bytes: sequence at 0–7, type at 8, version 3,3 at 9–10 and length at 11–12, so
        // a dataSize of 300 gives 0x01, 0x2C.
        val data = ByteArray(Long.SIZE_BYTES + 1 + Short.SIZE_BYTES * 2)
        writeLongAt(0, sequenceNumber, data) // sequence

        // tls record header
        data[8] = type.toByte()
        data[9] = 3
        data[10] = 3

        // content length
        writeLengthField(data, dataSize.toShort())

        return data
    }
}
