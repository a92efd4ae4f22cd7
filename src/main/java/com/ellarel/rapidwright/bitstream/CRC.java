/*
 * Keeps a running CRC over configuration packets, shifting in each data word's 32 bits and then
 * the register address bits, least significant bit first. An RCRC command clears the CRC, and a
 * CRC-register packet gets its first word overwritten with the current value before the CRC is
 * cleared.
 */
package com.ellarel.rapidwright.bitstream;

public class CRC {
	private int crc;
	
	public CRC(){
		crc = 0;
	}
	
	public void reset(){
		crc=0;
	}
	
	public int getCRCValue(){
		return Integer.reverse(crc);
	}
	
	public Packet updateCRC(Packet packet){
		int[] data = packet.getData();
		if(data == null || data.length == 0){
			return packet;
		}
		RegisterType reg = packet.getRegister();
		if(reg == null){
			// Packets with no register are hashed as FDRI writes.
			reg = RegisterType.FDRI;
		}else {			
			if(reg == RegisterType.CMD && data[0] == CMDCode.RCRC.getCode()){
				reset();
				return packet;
			}else if(reg == RegisterType.CRC){
				packet.getData()[0] = getCRCValue();
				reset(); 
				return packet;
			}
		}
		
		int register = reg.getAddress();
		for(int d : data){		
			for(int i = 0; i < 32; i++){
				shiftBit(d >>> i);
			}
			for(int i = 0; i < RegisterType.REG_ADDR_WIDTH; i++){
				shiftBit(register >>> i);
			}
		}
		return packet;
	}
	
	private void shiftBit(int bit){
		int highBit = crc >>> 31;
		// Only bit 0 of the argument counts, so callers pass shifted words unmasked.
		int feedback = (highBit ^ bit) & 0x01;
		crc = crc << 1;
		if(feedback != 0){
			crc ^= 0x1EDC6F41;
		}
	}
}
