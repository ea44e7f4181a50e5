// Stand-in for the Centerm SmartPOS device SDK's printer interface, generated from AIDL by Debian's aidl tool.
/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.centerm.smartpos.aidl.printer;
public interface AidlPrinter extends android.os.IInterface
{
  /** Default implementation for AidlPrinter. */
  public static class Default implements com.centerm.smartpos.aidl.printer.AidlPrinter
  {
    @Override public void initPrinter() throws android.os.RemoteException
    {
    }
    @Override public void printText(java.util.List<com.centerm.smartpos.aidl.printer.PrintDataObject> data, com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener listener) throws android.os.RemoteException
    {
    }
    @Override public void spitPaper(int lines) throws android.os.RemoteException
    {
    }
    @Override public void setPrintQueue(boolean queue) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.centerm.smartpos.aidl.printer.AidlPrinter
  {
    private static final java.lang.String DESCRIPTOR = "com.centerm.smartpos.aidl.printer.AidlPrinter";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.centerm.smartpos.aidl.printer.AidlPrinter interface,
     * generating a proxy if needed.
     */
    public static com.centerm.smartpos.aidl.printer.AidlPrinter asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.centerm.smartpos.aidl.printer.AidlPrinter))) {
        return ((com.centerm.smartpos.aidl.printer.AidlPrinter)iin);
      }
      return new com.centerm.smartpos.aidl.printer.AidlPrinter.Stub.Proxy(obj);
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
        case TRANSACTION_initPrinter:
        {
          data.enforceInterface(descriptor);
          this.initPrinter();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_printText:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.centerm.smartpos.aidl.printer.PrintDataObject> _arg0;
          _arg0 = data.createTypedArrayList(com.centerm.smartpos.aidl.printer.PrintDataObject.CREATOR);
          com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener _arg1;
          _arg1 = com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener.Stub.asInterface(data.readStrongBinder());
          this.printText(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_spitPaper:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.spitPaper(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setPrintQueue:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.setPrintQueue(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.centerm.smartpos.aidl.printer.AidlPrinter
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
      @Override public void initPrinter() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_initPrinter, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().initPrinter();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void printText(java.util.List<com.centerm.smartpos.aidl.printer.PrintDataObject> data, com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedList(data);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_printText, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().printText(data, listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void spitPaper(int lines) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(lines);
          boolean _status = mRemote.transact(Stub.TRANSACTION_spitPaper, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().spitPaper(lines);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setPrintQueue(boolean queue) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((queue)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setPrintQueue, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setPrintQueue(queue);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.centerm.smartpos.aidl.printer.AidlPrinter sDefaultImpl;
    }
    static final int TRANSACTION_initPrinter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_printText = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_spitPaper = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_setPrintQueue = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    public static boolean setDefaultImpl(com.centerm.smartpos.aidl.printer.AidlPrinter impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.centerm.smartpos.aidl.printer.AidlPrinter getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void initPrinter() throws android.os.RemoteException;
  public void printText(java.util.List<com.centerm.smartpos.aidl.printer.PrintDataObject> data, com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener listener) throws android.os.RemoteException;
  public void spitPaper(int lines) throws android.os.RemoteException;
  public void setPrintQueue(boolean queue) throws android.os.RemoteException;
}
