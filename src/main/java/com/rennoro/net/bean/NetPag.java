/*
 * Holds one 4096-byte page: a 4-byte head whose first byte packs a 3-bit type and a 5-bit order, a
 * data area written at m_nAvaliable and read at m_nPos, and a 2-byte tail. NetMsg chains pages and
 * moves data through ReadMemory and WriteMemory.
 */
package com.rennoro.net.bean;

public class NetPag {
	public byte m_data[];
	/**
	 * Bytes written into the data area; callers compare it with m_nPos through GetReadLeft before
	 * reading.
	 */
	public int m_nAvaliable;
	public int m_nPos;

	public NetPag() {
		m_data = new byte[NetPagSize];
	}

	public int GetReadLeft() {
		return m_nAvaliable - m_nPos;
	}

	/**
	 * The data area is 4096 minus 6 head and tail bytes, so an empty page takes 4090.
	 */
	public int GetWriteLeft() {
		return NetPagSize - PagStructSize - m_nAvaliable;
	}

	public void ReadMemory(byte outMem[], int outMemPos, int len) {
		MsgUtil.ReadMemory(outMem, outMemPos, m_data, m_nPos + PagData_Begin,
				len);
		m_nPos += len;
	}

	public void WriteMemory(byte inMem[], int inMemPos, int len) {
		MsgUtil.ReadMemory(m_data, m_nAvaliable + PagData_Begin, inMem,
				inMemPos, len);
		m_nAvaliable += len;
	}

	public int GetPagType() {
		return GetPagType(m_data[0]);
	}

	public int GetPagOrder() {
		return m_data[0] & 0x1f;
	}

	public byte GetExtraVal() {
		// The extra byte sits right after the written data, so its position moves as data is
		// appended.
		return m_data[m_nAvaliable + PagData_Begin];
	}

	public void SetPagType(int val) {
		m_data[0] = (byte) (GetPagOrder() | (val & 0xe0));
	}

	public void SetPagOrder(int val) {
		m_data[0] = (byte) (GetPagType() | (val & 0x1f));
	}

	public void SetExtraVal(byte val) {
		m_data[m_nAvaliable + PagData_Begin] = val;
	}

	static public int GetPagType(byte val) {
		return val & 0xe0;
	}

	/**
	 * Types are shifted left 5 to fill the top 3 bits of byte 0; ReSend is 0x40.
	 */
	static final public int PagTp_Normal = 0x00 << 5;
	static final public int PagTp_ReSend = 0x02 << 5;
	static final public int PagTp_Ack = 0x01 << 5;
	static final public int PagTp_Heart = 0x04 << 5;
	static final public int PagTp_Identify = 0x03 << 5;

	static final public int PagPtr_Rand = 3;
	static final public int PagPtr_Size = 1;

	static final public int PagLen_Heart = 1;
	static final public int PagLen_Identify = 5;
	static final public int PagLen_Ack = 1;
	static final public int PagLen_ReSend = 1;

	public static int PagHead_Length = 4;
	public static int PagHead_TypeLen = 3;
	public static int PagHead_OrderLen = 5;
	public static int PagHead_SizeLen = 2;
	public static int PagHead_RandLen = 1;

	public static int PagTail_length = 2;
	public static int PagTail_ExtraData = 1;
	public static int PagTail_ValidateLen = 1;

	/**
	 * Derived sizes are computed once at class load, so changing NetPagSize later leaves them
	 * unchanged.
	 */
	public static int NetPagSize = 4 * 1024;
	public static int PagData_Begin = PagHead_Length;
	public static int PagData_End = NetPagSize - PagTail_length;
	public static int PagData_Size = PagData_End - PagData_Begin;
	public static int PagStructSize = PagHead_Length + PagTail_length;

	public static int NetHeartSendTime = 20000;

};
