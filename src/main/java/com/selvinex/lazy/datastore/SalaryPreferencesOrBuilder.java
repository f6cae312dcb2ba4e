package com.selvinex.lazy.datastore;

/**
 * The message and its Builder share these read methods. A field that was never set or was cleared
 * reads as zero: 0L, 0F or 0.
 */
public interface SalaryPreferencesOrBuilder extends
        // @@protoc_insertion_point(interface_extends:SalaryPreferences)
        com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>int64 work_start = 1;</code>
   * @return The workStart.
   */
  long getWorkStart();

  /**
   * <code>int64 work_end = 2;</code>
   * @return The workEnd.
   */
  long getWorkEnd();

  /**
   * <code>int64 siesta_start = 3;</code>
   * @return The siestaStart.
   */
  long getSiestaStart();

  /**
   * <code>int64 siesta_end = 4;</code>
   * @return The siestaEnd.
   */
  long getSiestaEnd();

  /**
   * <code>float salary = 5;</code>
   * @return The salary.
   */
  float getSalary();

  /**
   * <code>int32 days = 6;</code>
   * @return The days.
   */
  int getDays();
}
