/*
 * Converts salary preferences between the protobuf bytes stored on disk and the streams that
 * DataStore reads and writes.
 */
package com.selvinex.lazy.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object SalaryPreferencesSerializer : Serializer<SalaryPreferences> {

    override suspend fun readFrom(input: InputStream): SalaryPreferences {

        try {
            return SalaryPreferences.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse error in CorruptionException lets DataStore treat the file as
            // corrupt instead of failing with a protobuf error.
            throw  CorruptionException(message = "Cannot read proto.", cause = exception)
        }
    }

    override suspend fun writeTo(t: SalaryPreferences, output: OutputStream) {
        t.writeTo(output)
    }

    /**
     * Used when no file exists yet; the protobuf default instance has every field at its default.
     */
    override val defaultValue: SalaryPreferences
        get() = SalaryPreferences.getDefaultInstance()

}
