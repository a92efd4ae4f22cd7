package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.edif.EDIFCell;
import com.ellarel.rapidwright.edif.EDIFDirection;
import com.ellarel.rapidwright.edif.EDIFPort;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Writes the interface of a design's top cell as an empty Verilog module or a
 * VHDL entity with an empty architecture (a black box stub).
 */
public class RTLStubGenerator {

    private RTLStubGenerator() {}

    /**
     * Writes a Verilog module with the top cell's name and ports and no contents.
     * @param design The design.
     * @param out The stream to write to (not closed).
     */
    public static void createVerilogStub(Design design, OutputStream out) {
        EDIFCell top = design.getTopEDIFCell();
        PrintStream ps = new PrintStream(out, false);
        ps.println("// Stub of the top cell of design " + design.getName());
        ps.print("module " + top.getName() + "(");
        boolean first = true;
        for (EDIFPort port : top.getPorts()) {
            ps.print((first ? "" : ", ") + port.getBusName());
            first = false;
        }
        ps.println(");");
        for (EDIFPort port : top.getPorts()) {
            String range = port.isBus() ? "[" + port.getLeft() + ":" + port.getRight() + "] " : "";
            ps.println("  " + verilogDirection(port.getDirection()) + " " + range + port.getBusName() + ";");
        }
        ps.println("endmodule");
        ps.flush();
    }

    /**
     * Writes a VHDL entity with the top cell's name and ports and an empty architecture.
     * @param design The design.
     * @param out The stream to write to (not closed).
     */
    public static void createVHDLStub(Design design, OutputStream out) {
        EDIFCell top = design.getTopEDIFCell();
        PrintStream ps = new PrintStream(out, false);
        ps.println("-- Stub of the top cell of design " + design.getName());
        ps.println("library IEEE;");
        ps.println("use IEEE.STD_LOGIC_1164.ALL;");
        ps.println("entity " + top.getName() + " is");
        if (!top.getPorts().isEmpty()) {
            ps.println("  Port (");
            int i = 0;
            int count = top.getPorts().size();
            for (EDIFPort port : top.getPorts()) {
                String type = port.isBus()
                        ? "STD_LOGIC_VECTOR ( " + port.getLeft() + (port.getLeft() >= port.getRight() ? " downto " : " to ") + port.getRight() + " )"
                        : "STD_LOGIC";
                ps.println("    " + port.getBusName() + " : " + vhdlDirection(port.getDirection()) + " " + type + (++i < count ? ";" : ""));
            }
            ps.println("  );");
        }
        ps.println("end " + top.getName() + ";");
        ps.println();
        ps.println("architecture stub of " + top.getName() + " is");
        ps.println("begin");
        ps.println("end;");
        ps.flush();
    }

    private static String verilogDirection(EDIFDirection dir) {
        if (dir == EDIFDirection.INPUT) return "input";
        if (dir == EDIFDirection.OUTPUT) return "output";
        return "inout";
    }

    private static String vhdlDirection(EDIFDirection dir) {
        if (dir == EDIFDirection.INPUT) return "in";
        if (dir == EDIFDirection.OUTPUT) return "out";
        return "inout";
    }
}
