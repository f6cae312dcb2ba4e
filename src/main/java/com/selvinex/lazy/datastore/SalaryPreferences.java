package com.selvinex.lazy.datastore;

import com.google.protobuf.GeneratedMessageLite;

public final class SalaryPreferences extends
        GeneratedMessageLite<SalaryPreferences,
        com.selvinex.lazy.datastore.SalaryPreferences.Builder> implements
        // @@protoc_insertion_point(message_implements:SalaryPreferences)
        SalaryPreferencesOrBuilder {
  private SalaryPreferences() {
  }

  public static final int WORK_START_FIELD_NUMBER = 1;
  private long workStart_;
  /**
   * <code>int64 work_start = 1;</code>
   * @return The workStart.
   */
  @java.lang.Override
  public long getWorkStart() {
    return workStart_;
  }
  /**
   * <code>int64 work_start = 1;</code>
   * @param value The workStart to set.
   */
  private void setWorkStart(long value) {

    workStart_ = value;
  }
  /**
   * <code>int64 work_start = 1;</code>
   */
  private void clearWorkStart() {

    workStart_ = 0L;
  }

  public static final int WORK_END_FIELD_NUMBER = 2;
  private long workEnd_;
  /**
   * <code>int64 work_end = 2;</code>
   * @return The workEnd.
   */
  @java.lang.Override
  public long getWorkEnd() {
    return workEnd_;
  }
  /**
   * <code>int64 work_end = 2;</code>
   * @param value The workEnd to set.
   */
  private void setWorkEnd(long value) {

    workEnd_ = value;
  }
  /**
   * <code>int64 work_end = 2;</code>
   */
  private void clearWorkEnd() {

    workEnd_ = 0L;
  }

  public static final int SIESTA_START_FIELD_NUMBER = 3;
  private long siestaStart_;
  /**
   * <code>int64 siesta_start = 3;</code>
   * @return The siestaStart.
   */
  @java.lang.Override
  public long getSiestaStart() {
    return siestaStart_;
  }
  /**
   * <code>int64 siesta_start = 3;</code>
   * @param value The siestaStart to set.
   */
  private void setSiestaStart(long value) {

    siestaStart_ = value;
  }
  /**
   * <code>int64 siesta_start = 3;</code>
   */
  private void clearSiestaStart() {

    siestaStart_ = 0L;
  }

  public static final int SIESTA_END_FIELD_NUMBER = 4;
  private long siestaEnd_;
  /**
   * <code>int64 siesta_end = 4;</code>
   * @return The siestaEnd.
   */
  @java.lang.Override
  public long getSiestaEnd() {
    return siestaEnd_;
  }
  /**
   * <code>int64 siesta_end = 4;</code>
   * @param value The siestaEnd to set.
   */
  private void setSiestaEnd(long value) {

    siestaEnd_ = value;
  }
  /**
   * <code>int64 siesta_end = 4;</code>
   */
  private void clearSiestaEnd() {

    siestaEnd_ = 0L;
  }

  public static final int SALARY_FIELD_NUMBER = 5;
  private float salary_;
  /**
   * <code>float salary = 5;</code>
   * @return The salary.
   */
  @java.lang.Override
  public float getSalary() {
    return salary_;
  }
  /**
   * <code>float salary = 5;</code>
   * @param value The salary to set.
   */
  private void setSalary(float value) {

    salary_ = value;
  }
  /**
   * <code>float salary = 5;</code>
   */
  private void clearSalary() {

    salary_ = 0F;
  }

  public static final int DAYS_FIELD_NUMBER = 6;
  private int days_;
  /**
   * <code>int32 days = 6;</code>
   * @return The days.
   */
  @java.lang.Override
  public int getDays() {
    return days_;
  }
  /**
   * <code>int32 days = 6;</code>
   * @param value The days to set.
   */
  private void setDays(int value) {

    days_ = value;
  }
  /**
   * <code>int32 days = 6;</code>
   */
  private void clearDays() {

    days_ = 0;
  }

  public static com.selvinex.lazy.datastore.SalaryPreferences parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static com.selvinex.lazy.datastore.SalaryPreferences parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.selvinex.lazy.datastore.SalaryPreferences parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static com.selvinex.lazy.datastore.SalaryPreferences parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.selvinex.lazy.datastore.SalaryPreferences parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static com.selvinex.lazy.datastore.SalaryPreferences parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.selvinex.lazy.datastore.SalaryPreferences parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static com.selvinex.lazy.datastore.SalaryPreferences parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.selvinex.lazy.datastore.SalaryPreferences parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.selvinex.lazy.datastore.SalaryPreferences parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.selvinex.lazy.datastore.SalaryPreferences parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static com.selvinex.lazy.datastore.SalaryPreferences parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.selvinex.lazy.datastore.SalaryPreferences.Builder newBuilder() {
    return (com.selvinex.lazy.datastore.SalaryPreferences.Builder)
            DEFAULT_INSTANCE.createBuilder();
  }
  public static com.selvinex.lazy.datastore.SalaryPreferences.Builder newBuilder(com.selvinex.lazy.datastore.SalaryPreferences prototype) {
    return (com.selvinex.lazy.datastore.SalaryPreferences.Builder)
            DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code SalaryPreferences}
   */
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  com.selvinex.lazy.datastore.SalaryPreferences, Builder> implements
          // @@protoc_insertion_point(builder_implements:SalaryPreferences)
          com.selvinex.lazy.datastore.SalaryPreferencesOrBuilder {
    // Construct using com.selvinex.lazy.datastore.SalaryPreferences.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int64 work_start = 1;</code>
     * @return The workStart.
     */
    @java.lang.Override
    public long getWorkStart() {
      return instance.getWorkStart();
    }
    /**
     * <code>int64 work_start = 1;</code>
     * @param value The workStart to set.
     * @return This builder for chaining.
     */
    public Builder setWorkStart(long value) {
      copyOnWrite();
      instance.setWorkStart(value);
      return this;
    }
    /**
     * <code>int64 work_start = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearWorkStart() {
      copyOnWrite();
      instance.clearWorkStart();
      return this;
    }

    /**
     * <code>int64 work_end = 2;</code>
     * @return The workEnd.
     */
    @java.lang.Override
    public long getWorkEnd() {
      return instance.getWorkEnd();
    }
    /**
     * <code>int64 work_end = 2;</code>
     * @param value The workEnd to set.
     * @return This builder for chaining.
     */
    public Builder setWorkEnd(long value) {
      copyOnWrite();
      instance.setWorkEnd(value);
      return this;
    }
    /**
     * <code>int64 work_end = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearWorkEnd() {
      copyOnWrite();
      instance.clearWorkEnd();
      return this;
    }

    /**
     * <code>int64 siesta_start = 3;</code>
     * @return The siestaStart.
     */
    @java.lang.Override
    public long getSiestaStart() {
      return instance.getSiestaStart();
    }
    /**
     * <code>int64 siesta_start = 3;</code>
     * @param value The siestaStart to set.
     * @return This builder for chaining.
     */
    public Builder setSiestaStart(long value) {
      copyOnWrite();
      instance.setSiestaStart(value);
      return this;
    }
    /**
     * <code>int64 siesta_start = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSiestaStart() {
      copyOnWrite();
      instance.clearSiestaStart();
      return this;
    }

    /**
     * <code>int64 siesta_end = 4;</code>
     * @return The siestaEnd.
     */
    @java.lang.Override
    public long getSiestaEnd() {
      return instance.getSiestaEnd();
    }
    /**
     * <code>int64 siesta_end = 4;</code>
     * @param value The siestaEnd to set.
     * @return This builder for chaining.
     */
    public Builder setSiestaEnd(long value) {
      copyOnWrite();
      instance.setSiestaEnd(value);
      return this;
    }
    /**
     * <code>int64 siesta_end = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearSiestaEnd() {
      copyOnWrite();
      instance.clearSiestaEnd();
      return this;
    }

    /**
     * <code>float salary = 5;</code>
     * @return The salary.
     */
    @java.lang.Override
    public float getSalary() {
      return instance.getSalary();
    }
    /**
     * <code>float salary = 5;</code>
     * @param value The salary to set.
     * @return This builder for chaining.
     */
    public Builder setSalary(float value) {
      copyOnWrite();
      instance.setSalary(value);
      return this;
    }
    /**
     * <code>float salary = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearSalary() {
      copyOnWrite();
      instance.clearSalary();
      return this;
    }

    /**
     * <code>int32 days = 6;</code>
     * @return The days.
     */
    @java.lang.Override
    public int getDays() {
      return instance.getDays();
    }
    /**
     * <code>int32 days = 6;</code>
     * @param value The days to set.
     * @return This builder for chaining.
     */
    public Builder setDays(int value) {
      copyOnWrite();
      instance.setDays(value);
      return this;
    }
    /**
     * <code>int32 days = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearDays() {
      copyOnWrite();
      instance.clearDays();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:SalaryPreferences)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.selvinex.lazy.datastore.SalaryPreferences();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {
                "workStart_",
                "workEnd_",
                "siestaStart_",
                "siestaEnd_",
                "salary_",
                "days_",
        };
        java.lang.String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0002" +
                        "\u0002\u0003\u0002\u0004\u0002\u0005\u0001\u0006\u0004";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.selvinex.lazy.datastore.SalaryPreferences> parser = PARSER;
        if (parser == null) {
          synchronized (com.selvinex.lazy.datastore.SalaryPreferences.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<com.selvinex.lazy.datastore.SalaryPreferences>(
                              DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:SalaryPreferences)
  private static final com.selvinex.lazy.datastore.SalaryPreferences DEFAULT_INSTANCE;
  static {
    SalaryPreferences defaultInstance = new SalaryPreferences();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            SalaryPreferences.class, defaultInstance);
  }

  public static com.selvinex.lazy.datastore.SalaryPreferences getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<com.selvinex.lazy.datastore.SalaryPreferences> PARSER;

  public static com.google.protobuf.Parser<com.selvinex.lazy.datastore.SalaryPreferences> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
