// Stand-in for the Centerm SmartPOS device SDK's print listener interface, generated from AIDL by Debian's aidl tool.
/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.centerm.smartpos.aidl.printer;
public interface AidlPrinterStateChangeListener extends android.os.IInterface
{
  /** Default implementation for AidlPrinterStateChangeListener. */
  public static class Default implements com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener
  {
    @Override public void onPrintFinish() throws android.os.RemoteException
    {
    }
    @Override public void onPrintError(int errorCode) throws android.os.RemoteException
    {
    }
    @Override public void onPrintOutOfPaper() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener
  {
    private static final java.lang.String DESCRIPTOR = "com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener interface,
     * generating a proxy if needed.
     */
    public static com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener))) {
        return ((com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener)iin);
      }
      return new com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener.Stub.Proxy(obj);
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
        case TRANSACTION_onPrintFinish:
        {
          data.enforceInterface(descriptor);
          this.onPrintFinish();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onPrintError:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.onPrintError(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onPrintOutOfPaper:
        {
          data.enforceInterface(descriptor);
          this.onPrintOutOfPaper();
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener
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
      @Override public void onPrintFinish() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onPrintFinish, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onPrintFinish();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onPrintError(int errorCode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(errorCode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onPrintError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onPrintError(errorCode);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onPrintOutOfPaper() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onPrintOutOfPaper, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onPrintOutOfPaper();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener sDefaultImpl;
    }
    static final int TRANSACTION_onPrintFinish = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onPrintError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onPrintOutOfPaper = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    public static boolean setDefaultImpl(com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onPrintFinish() throws android.os.RemoteException;
  public void onPrintError(int errorCode) throws android.os.RemoteException;
  public void onPrintOutOfPaper() throws android.os.RemoteException;
}
