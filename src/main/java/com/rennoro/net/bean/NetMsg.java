/*
 * A message is an ordered list of fixed-size pages, filled by appending and consumed through a
 * read cursor in each page. Writers start with WriteType, which clears the pages and puts the type
 * first, then append fields; readers call ReadType, which rewinds every cursor, and then read the
 * same fields in the same order. Reads walk the list from the first page with unread bytes, so a
 * field may span pages.
 */
package com.rennoro.net.bean;

import java.util.ArrayList;
import java.util.Iterator;

public class NetMsg {
	public ArrayList<NetPag> m_pagList = new ArrayList<NetPag>();
	public int m_nType;
	public long m_nSessionId;

	/**
	 * The encoding is a header byte followed by value bytes, low byte first. The header's low
	 * nibble counts the value bytes, and a nonzero high nibble fills the remaining upper bytes
	 * with 0xff. Header 0x02 with 0x34 0x12 gives 0x1234; header 0x11 with 0xFE gives -2.
	 */
	public long ReadLLong() throws Exception {
		byte content[] = new byte[9];
		this.ReadMemory(content, 0, 1);
		int len = content[0] & 0xf;
		if (len > 8) {
			throw new Exception("snpnetmsg can't readllong for " + len
					+ " length");
		}
		this.ReadMemory(content, 1, len);
		long val = 0;
		long mult = 1;
		for (int i = 1; i < 9; i++) {
			if (i <= len) {
				val |= (content[i] & 0xff) * mult;
			} else // fill 0xff
			{
				if ((content[0] & 0xf0) > 0) {
					val |= 0xff * mult;
				}
			}
			mult *= 256;
		}
		return val;
	}

	// read a string end with byte 0
	public String ReadString() throws Exception {
		// Bytes gathered from earlier pages stay in tempBuff until the terminator is found; the
		// terminator is read too, so the cursor moves past it, but it is left out of the decoded
		// string.
		int tempBuffLen = 4096;
		byte tempBuff[] = new byte[tempBuffLen];
		int tempBuffPos = 0;
		Iterator<NetPag> pgIter = m_pagList.iterator();
		while (pgIter.hasNext()) {
			NetPag pg = pgIter.next();
			int leftByte = pg.GetReadLeft();
			if (leftByte <= 0) {
				continue;
			}
			// check end
			for (int i = 0; i < leftByte; i++) {
				if (pg.m_data[pg.m_nPos + NetPag.PagData_Begin + i] == 0) {
					// found end
					if (tempBuffLen < tempBuffPos + i + 1) {
						byte temp[] = new byte[tempBuffLen * 2];
						MsgUtil.ReadMemory(temp, 0, tempBuff, 0, tempBuffPos);
						tempBuff = temp;
					}
					pg.ReadMemory(tempBuff, tempBuffPos, i + 1);
					tempBuffPos += i;
					return new String(tempBuff, 0, tempBuffPos, "UTF-8");
				}
			}
			// no found, write to tempBuff
			if (tempBuffLen < tempBuffPos + leftByte) {
				tempBuffLen *= 2;
				byte temp[] = new byte[tempBuffLen];
				MsgUtil.ReadMemory(temp, 0, tempBuff, 0, tempBuffPos);
				tempBuff = temp;
			}
			pg.ReadMemory(tempBuff, tempBuffPos, leftByte);
			tempBuffPos += leftByte;
		}
		throw new Exception("snpnetmsg read string can't find enough data");
	}

	/**
	 * Throws when the pages hold fewer than len unread bytes; bytes already copied stay consumed.
	 */
	public void ReadMemory(byte outMem[], int outMemPos, int len)
			throws Exception {
		int outCount = 0;
		Iterator<NetPag> pgIter = m_pagList.iterator();
		while (pgIter.hasNext()) {
			NetPag pg = pgIter.next();
			int leftByte = pg.GetReadLeft();
			if (leftByte <= 0) {
				continue;
			}
			if (leftByte >= len) {
				pg.ReadMemory(outMem, outMemPos + outCount, len);
				return;
			} else {
				pg.ReadMemory(outMem, outMemPos + outCount, leftByte);
				len -= leftByte;
				outCount += leftByte;
			}
		}
		if (len > 0) {
			throw new Exception("snpnetmsg read memory can't find enough data");
		}
	}

	public void WriteLLong(long val) {
		byte content[] = new byte[9];
		int len = 0;

		for (int i = 0; i < 8; i++) {
			content[i + 1] = (byte) (((val >> (i * 8)) & 0xff));
			// Negative values put 0x10 in the header so ReadLLong restores the upper bytes as
			// 0xff.
			if (val < 0) // for neg
			{
				if (content[i + 1] != 0xff) {
					content[0] = (byte) (i + 16 + 1);
					len = i + 1;
				}
			} else {
				if (content[i + 1] != 0) {
					content[0] = (byte) (i + 1);
					len = i + 1;
				}
			}
		}
		// Zero writes only the header 0x00, so the value takes one byte.
		if (len == 0) {
			if (val < 0) {
				content[0] = (byte) 0x10;
			} else {
				content[0] = 0;
			}
		}
		WriteMemory(content, 0, len + 1);
	}

	public void WriteString(String val) {
		try {
			byte valByte[] = val.getBytes("utf-8");
			WriteMemory(valByte, 0, valByte.length);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("NetMsg WriteString catch exception "
					+ e.getMessage());
		}
		byte zeroByte[] = { 0 };
		WriteMemory(zeroByte, 0, 1);
	}

	/**
	 * Appends to the last page and adds a page whenever the current one is full; starting from an
	 * empty list, a 5000-byte write fills 4090 bytes of one page and 910 of the next.
	 */
	public void WriteMemory(byte inMem[], int inMemPos, int len) {
		int outCount = 0;
		NetPag writePag = null;
		if (m_pagList.size() > 0) {
			writePag = m_pagList.get(m_pagList.size() - 1);
		}
		while (len > 0) {
			if (writePag == null) {
				writePag = new NetPag();
				m_pagList.add(writePag);
			}
			int leftByte = writePag.GetWriteLeft();
			if (leftByte <= 0) {
				writePag = null;
				continue;
			}
			if (leftByte >= len) {
				writePag.WriteMemory(inMem, inMemPos + outCount, len);
				break;
			}
			writePag.WriteMemory(inMem, inMemPos + outCount, leftByte);
			len -= leftByte;
			outCount += leftByte;
			writePag = null;
		}
	}

	public void Reset() {
		m_pagList.clear();
	}

	/**
	 * Rewinds only the read cursors; written data stays, so the message can be read again from its
	 * first byte.
	 */
	public void ReadReStart() {
		Iterator<NetPag> pgIter = m_pagList.iterator();
		while (pgIter.hasNext()) {
			NetPag pg = pgIter.next();
			pg.m_nPos = 0;
		}
	}

	public int ReadType() throws Exception {
		ReadReStart();
		m_nType = (int) ReadLLong();
		return m_nType;
	}

	/**
	 * Clears any previous content, so it must come before every other write.
	 */
	public void WriteType(int msgType) {
		m_nType = msgType;
		Reset();
		WriteLLong(m_nType);
	}

	/**
	 * Copies len unread bytes into outMsg, advancing this message's cursors, then parses the
	 * copy's leading type.
	 */
	public void ReadToMsg(NetMsg outMsg, int len) throws Exception {
		if (len < 0) {
			throw new Exception("snpnetmsg can't read msg for " + len
					+ " length");
		}
		Iterator<NetPag> pgIter = m_pagList.iterator();
		while (pgIter.hasNext()) {
			NetPag pg = pgIter.next();
			int leftByte = pg.GetReadLeft();
			if (leftByte <= 0) {
				continue;
			}
			if (leftByte >= len) {
				outMsg.WriteMemory(pg.m_data, pg.m_nPos + NetPag.PagData_Begin,
						len);
				pg.m_nPos += len;
				outMsg.ReadType();
				return;
			} else {
				outMsg.WriteMemory(pg.m_data, pg.m_nPos + NetPag.PagData_Begin,
						leftByte);
				pg.m_nPos += leftByte;
				len -= leftByte;
			}
		}
		if (len > 0) {
			throw new Exception("snpnetmsg read msg can't find enough data");
		}
	}

	/**
	 * Counts written bytes in all pages, read or not, including the leading type.
	 */
	public int GetTotalDataLength() {
		int len = 0;
		Iterator<NetPag> pgIter = m_pagList.iterator();
		while (pgIter.hasNext()) {
			NetPag pg = pgIter.next();
			len += pg.m_nAvaliable;
		}
		return len;
	}

	/**
	 * Reads the layout WriteMsg produces: a length prefix, then that many bytes starting with the
	 * nested message's own type.
	 */
	public NetMsg ReadMsg() throws Exception {
		long msgLen = ReadLLong();
		if (msgLen < 0 || msgLen > Integer.MAX_VALUE) {
			throw new Exception("snpnetmsg can't readmsg for " + msgLen
					+ " length");
		}
		NetMsg outMsg = new NetMsg();
		ReadToMsg(outMsg, (int) msgLen);
		return outMsg;
	}

	/**
	 * Copies the whole of msg after rewinding its cursors, so reads already made on msg are
	 * undone.
	 */
	public void WriteMsg(NetMsg msg) {
		int msgLen = msg.GetTotalDataLength();
		WriteLLong(msgLen);
		msg.ReadReStart();
		try {
			msg.ReadToMsg(this, msgLen);
		} catch (Exception e) {

		}
	}
}
