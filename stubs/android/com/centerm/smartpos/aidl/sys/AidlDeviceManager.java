// Stand-in for the Centerm SmartPOS device SDK's device manager interface, generated from AIDL by Debian's aidl tool.
/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.centerm.smartpos.aidl.sys;
public interface AidlDeviceManager extends android.os.IInterface
{
  /** Default implementation for AidlDeviceManager. */
  public static class Default implements com.centerm.smartpos.aidl.sys.AidlDeviceManager
  {
    @Override public android.os.IBinder getDevice(int deviceType) throws android.os.RemoteException
    {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.centerm.smartpos.aidl.sys.AidlDeviceManager
  {
    private static final java.lang.String DESCRIPTOR = "com.centerm.smartpos.aidl.sys.AidlDeviceManager";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.centerm.smartpos.aidl.sys.AidlDeviceManager interface,
     * generating a proxy if needed.
     */
    public static com.centerm.smartpos.aidl.sys.AidlDeviceManager asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.centerm.smartpos.aidl.sys.AidlDeviceManager))) {
        return ((com.centerm.smartpos.aidl.sys.AidlDeviceManager)iin);
      }
      return new com.centerm.smartpos.aidl.sys.AidlDeviceManager.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getDevice:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          android.os.IBinder _result = this.getDevice(_arg0);
          reply.writeNoException();
          reply.writeStrongBinder(_result);
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.centerm.smartpos.aidl.sys.AidlDeviceManager
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public android.os.IBinder getDevice(int deviceType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(deviceType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getDevice, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getDevice(deviceType);
          }
          _reply.readException();
          _result = _reply.readStrongBinder();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      public static com.centerm.smartpos.aidl.sys.AidlDeviceManager sDefaultImpl;
    }
    static final int TRANSACTION_getDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(com.centerm.smartpos.aidl.sys.AidlDeviceManager impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.centerm.smartpos.aidl.sys.AidlDeviceManager getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public android.os.IBinder getDevice(int deviceType) throws android.os.RemoteException;
}
