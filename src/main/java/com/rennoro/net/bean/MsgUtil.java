/*
 * Static helpers copy a run of bytes between arrays and encode or decode 16- and 32-bit integers
 * low byte first; NetMsg and NetPag route every page copy through the array copy.
 */
package com.rennoro.net.bean;

public class MsgUtil {
	public static void ReadMemory(byte outMem[], int outMemPos, byte inMem[],
			int inMemPos, int len) {
		for (int i = 0; i < len; i++) {
			outMem[outMemPos + i] = inMem[inMemPos + i];
		}
	}

	/**
	 * Bytes 0x34 then 0x12 give 0x1234; each mask with 0xff strips the sign extension Java applies
	 * to negative bytes.
	 */
	public static int ReadShort(byte mem[], int memPos) {
		int res = 0;
		res |= mem[memPos] & 0xff;
		res |= (mem[memPos + 1] << 8) & 0xff00;
		return res;
	}

	public static int ReadInt(byte mem[], int memPos) {
		int res = 0;
		res |= mem[memPos] & 0xff;
		res |= (mem[memPos + 1] << 8) & 0xff00;
		res |= (mem[memPos + 2] << 16) & 0xff0000;
		res |= (mem[memPos + 3] << 24) & 0xff000000;
		return res;
	}

	public static void WriteShort(byte[] outMem, int outMemPos, int val) {
		outMem[outMemPos] = (byte) (val & 0xff);
		outMem[outMemPos + 1] = (byte) ((val & 0xff00) >> 8);
	}

	public static void WriteInt(byte[] outMem, int outMemPos, int val) {
		outMem[outMemPos] = (byte) (val & 0xff);
		outMem[outMemPos + 1] = (byte) ((val & 0xff00) >> 8);
		outMem[outMemPos + 2] = (byte) ((val & 0xff0000) >> 16);
		outMem[outMemPos + 3] = (byte) ((val & 0xff000000) >> 24);
	}
}
