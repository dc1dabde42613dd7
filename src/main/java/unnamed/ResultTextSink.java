package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ResultTextSink extends TextSink {
	public final int kind;
	public final BlockNode node;
	public final Serializable content;

	public ResultTextSink() {
		kind = 1;
		node = new TextNode();
		content = new ArrayList<>();
	}

	public ResultTextSink(int index, String nodeTitle) {
		kind = 0;
		node = new VisitableNode2();

		((VisitableNode2) node).index = index;
		content = nodeTitle;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void addLine(CharSequence sb) {
		switch (kind) {
			case 1:
				((ArrayList<CharSequence>) content)
					.add(sb);
				return;
			default:
				return;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void closeBlock() {
		switch (kind) {
			case 1:
				ArrayList<CharSequence>
					text =
						(ArrayList<CharSequence>) content;
				int i = text.size() - 1;
				// Drop trailing lines that contain only whitespace
				loop:
				while (i >= 0) {
					CharSequence s = text.get(i);
					for (int i2 =
						0, len = s.length();
						 i2 < len;
						 i2++) {
						char c = s.charAt(i2);
						switch (c) {
							case ' ':
							case '\t':
							case '\n':
							case '\u000b':
							case '\f':
							case '\r':
								break;
							default:
								break loop;
						}
					}
					i--;
				}
				StringBuilder h =
					new StringBuilder();
				for (int i2 = 0, len = i + 1;
					 i2 < len;
					 i2++) {
					h.append(text.get(i2))
						.append('\n');
				}
				((TextNode) node).text = h.toString();
				return;
			default:
				return;
		}
	}

	@Override
	public final BlockNode getBlock() {
		switch (kind) {
			case 0:
				return (VisitableNode2) node;
			default:
				return (TextNode) node;
		}
	}

	@Override
	public void register(CssVisitor writer) {
		switch (kind) {
			case 0:
				writer.define((String) content,
					(VisitableNode2) node);
				return;
			default:
				return;
		}
	}

	@Override
	public final ContinueResult tryContinue(LineState reader) {
		int kind = this.kind;
		ContinueResult result = null;
		switch (kind) {
			case 0:
				break;
			default:
				if (reader.indent >= 4) {
					return new ContinueResult(false, -1,
						reader.column + 4);
				}
				if (reader.blank) {
					return ContinueResult.atIndex(reader.nextNonSpace);
				}
				break;
		}
		return result;
	}
}
